package unnamed;

/**
 * Where a device sits in a device slot.
 */
public interface DeviceIndex {
}
