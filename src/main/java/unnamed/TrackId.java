package unnamed;

/**
 * The id of a track, by which presets and slots are found for it. It adds no members of its own.
 */
public interface TrackId {
}
