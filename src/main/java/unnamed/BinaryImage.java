/*
 * Immutable value describing a binary image by base address, size, name and uuid, with equality,
 * hashing and text built over all four fields. The uuid may be null and then matches only another
 * null uuid. The name is dereferenced directly in equals and hashCode, so those calls need a
 * non-null name.
 */
package unnamed;

public final class BinaryImage extends BinaryImageBase {
    public final long baseAddress;
    public final String name;
    public final long size;
    public final String uuid;

    public BinaryImage(long j, long j2, String str, String str2) {
        this.baseAddress = j;
        this.size = j2;
        this.name = str;
        this.uuid = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BinaryImageBase)) {
            return false;
        }
        BinaryImage binaryImage = (BinaryImage) ((BinaryImageBase) obj);
        if (this.baseAddress != binaryImage.baseAddress || this.size != binaryImage.size || !this.name.equals(binaryImage.name)) {
            return false;
        }
        String str = this.uuid;
        String str2 = binaryImage.uuid;
        return str == null ? str2 == null : str.equals(str2);
    }

    @Override
    public final int hashCode() {
        long j = this.baseAddress;
        long j2 = this.size;
        // Each long is folded to an int as its low half XOR its high half, and the parts are then
        // mixed by alternating XOR and multiplication by 1000003. For example, baseAddress
        // 0x100000002 folds to 2 ^ 1 = 3.
        int hash = (((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.name.hashCode()) * 1000003;
        String str = this.uuid;
        return (str == null ? 0 : str.hashCode()) ^ hash;
    }

    @Override
    public final String toString() {
        return "BinaryImage{baseAddress=" + this.baseAddress + ", size=" + this.size + ", name=" + this.name + ", uuid=" + this.uuid + "}";
    }
}
