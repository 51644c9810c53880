package unnamed;

/**
 * Caches the index of devices in their chain.
 */
public interface DeviceIndexCache {
}
