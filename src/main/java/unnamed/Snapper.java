package unnamed;

/**
 * Snaps positions of a drag to the grid of the timeline.
 */
public interface Snapper {

    /** The position snapped to the grid. */
    double snap(double position);
}
