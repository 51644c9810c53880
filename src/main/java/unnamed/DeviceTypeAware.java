package unnamed;

/**
 * Marker interface adding nothing beyond DeviceInterface.
 */
public interface DeviceTypeAware extends DeviceInterface {
}
