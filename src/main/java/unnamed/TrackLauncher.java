package unnamed;

/**
 * The launcher of a track's clips. It adds no members of its own.
 */
public interface TrackLauncher {
}
