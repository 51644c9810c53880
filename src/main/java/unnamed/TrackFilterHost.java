package unnamed;

/**
 * Marker for the hosts of device panel track filters.
 */
public interface TrackFilterHost {
}
