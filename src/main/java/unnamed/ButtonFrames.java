package unnamed;

/**
 * The frames a button can be drawn in.
 */
public enum ButtonFrames {
    /** No frame: only the button's content is drawn. */
    NONE;

    public static ButtonFrames none() {
        return NONE;
    }
}
