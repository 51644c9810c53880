package unnamed;

/**
 * Marker for the options a note editor layer is shown with.
 */
public interface ViewOptions extends TrackHost {
}
