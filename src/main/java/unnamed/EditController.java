package unnamed;

/**
 * An edit controller, as the timeline code reads it.
 */
public interface EditController {
    boolean isEnabled();

    /** Commits the edit at the position (a split point, in the timeline's time). */
    void commit(double position);

    /** Ends the edit. */
    void finish();
}
