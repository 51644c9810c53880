package unnamed;

/**
 * Marker for the channels a mixer device view shows.
 */
public interface DeviceChannel {
}
