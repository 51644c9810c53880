package unnamed;

/**
 * The size a control takes when no other size is asked for: its natural size.
 */
public final class DefaultSize {

    private DefaultSize() {
    }

    public static LayoutPolicy get() {
        return LayoutPolicy.NORMAL;
    }
}
