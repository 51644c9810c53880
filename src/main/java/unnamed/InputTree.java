package unnamed;

/**
 * The inputs that can feed a track, and the one chosen.
 */
public interface InputTree {

    /** The current selection of the input. */
    Object getSelection();

    /** Leaves the track with no input. */
    void clearInput();
}
