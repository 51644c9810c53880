package unnamed;

/**
 * A value observer, as the timeline code reads it.
 */
public interface ValueObserver {
    /** What the observer knows of the track it observes. */
    Object getTrackInfo();
}
