package unnamed;

/**
 * The cursor shapes that widgets use.
 */
public final class CursorShapes {

    private static final CursorShape STANDARD = () -> "standard";

    private CursorShapes() {
    }

    /** The standard arrow cursor. */
    public static CursorShape standard() {
        return STANDARD;
    }

    public static CursorShape getDefault() {
        return STANDARD;
    }
}
