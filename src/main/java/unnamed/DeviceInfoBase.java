package unnamed;

/** The device part of a crash report; DeviceInfo is the one kind. */
public abstract class DeviceInfoBase {
}
