package unnamed;

/**
 * A host of a device whose remote-control pages a panel shows: the device host as
 * RemoteControlPagesPanel asks it for the device model it holds.
 */
public interface RemoteControlHost extends DeviceHost {

    /** The device model the host holds: the host itself when it is one, else none. */
    default DeviceModel getDevice() {
        return this instanceof DeviceModel ? (DeviceModel) this : null;
    }
}
