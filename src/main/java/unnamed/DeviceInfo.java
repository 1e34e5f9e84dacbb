/*
 * Immutable record of one device's hardware and platform traits, all set once in the constructor,
 * with value equality, a matching hash and a readable dump of every field. equals and hashCode
 * read the same nine fields, so two instances that compare equal always hash alike.
 */
package unnamed;

public final class DeviceInfo extends DeviceInfoBase {

    public final int arch;
    public final long diskSpace;
    public final String manufacturer;
    public final String model;
    public final String modelClass;
    public final int cores;
    public final boolean simulator;
    public final int state;
    public final long ram;

    public DeviceInfo(int arch, String model, int cores, long ram, long diskSpace,
                      boolean simulator, int state, String manufacturer, String modelClass) {
        this.arch = arch;
        this.model = model;
        this.cores = cores;
        this.ram = ram;
        this.diskSpace = diskSpace;
        this.simulator = simulator;
        this.state = state;
        this.manufacturer = manufacturer;
        this.modelClass = modelClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any DeviceInfoBase passes this test but is then cast to DeviceInfo. The three string
        // fields are compared with equals, so they must be non-null here and in hashCode.
        if (obj instanceof DeviceInfoBase) {
            DeviceInfo device = (DeviceInfo) obj;
            return (this.arch == device.arch) && (this.model.equals(device.model))
                    && (this.cores == device.cores) && (this.ram == device.ram)
                    && (this.diskSpace == device.diskSpace)
                    && (this.simulator == device.simulator) && (this.state == device.state)
                    && (this.manufacturer.equals(device.manufacturer))
                    && (this.modelClass.equals(device.modelClass));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by xor, then multiplied by 1000003. A long contributes its two
        // 32-bit halves xored, so ram 2^32+5 gives (int)(0x100000005 ^ 1) = 4. A boolean maps to
        // 1231 or 1237.
        int arch = (this.arch ^ 1000003) * 1000003;
        return ((((((((((((((arch ^ this.model.hashCode()) * 1000003) ^ this.cores) * 1000003) ^
                ((int) (this.ram ^ (this.ram >>> 32)))) * 1000003) ^
                ((int) (this.diskSpace ^ (this.diskSpace >>> 32)))) * 1000003) ^
                (this.simulator ? 1231 : 1237)) * 1000003) ^ this.state) * 1000003) ^
                this.manufacturer.hashCode()) * 1000003) ^ this.modelClass.hashCode();
    }

    @Override
    public final String toString() {
        return "Device{arch=" + this.arch + ", model=" + this.model + ", cores=" + this.cores +
                ", ram=" + this.ram + ", diskSpace=" + this.diskSpace + ", simulator=" +
                this.simulator + ", state=" + this.state + ", manufacturer=" +
                this.manufacturer + ", modelClass=" + this.modelClass + "}";
    }
}
