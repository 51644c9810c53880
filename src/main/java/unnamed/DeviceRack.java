package unnamed;

/**
 * Where the view of a device is shown.
 */
public interface DeviceRack {
}
