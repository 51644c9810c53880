package unnamed;

/**
 * The plain look of list and editor widgets (no special style), shared by every widget using it.
 */
public final class DefaultStyles {
    private static final DefaultStyles INSTANCE = new DefaultStyles();

    private DefaultStyles() {
    }

    public static DefaultStyles get() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "default";
    }
}
