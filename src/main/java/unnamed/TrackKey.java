package unnamed;

/**
 * A track key, as the timeline code reads it.
 */
public interface TrackKey {
}
