package unnamed;

import com.obvania.buttonmaster.ui.ActivityBTDevicesPicker;

/** One paired Bluetooth device of the devices picker: name (the address when it has none), address, type. */
public final class DeviceItem {
    public String name;
    public String address;
    public int type = ActivityBTDevicesPicker.UNSET_TYPE;
}
