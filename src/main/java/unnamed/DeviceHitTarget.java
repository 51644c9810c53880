package unnamed;

/**
 * What a click on a device's place in a track hits.
 */
public interface DeviceHitTarget {
}
