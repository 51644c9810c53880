package unnamed;

/**
 * The device chain a device sits in, seen as a handle.
 */
public interface DeviceChainHandle {
}
