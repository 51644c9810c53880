package unnamed;

/**
 * Numbers of the pointer buttons as pointer events give them.
 */
public final class ButtonIds {
    /** No button. */
    public static final int NONE = 0;

    private ButtonIds() {
    }
}
