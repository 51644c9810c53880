package unnamed;

/**
 * What holds a device, as the device refers to it.
 */
public interface DeviceHostRef {
}
