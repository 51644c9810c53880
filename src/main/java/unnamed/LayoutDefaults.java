package unnamed;

/**
 * The layout the panels of an editor take when they ask for none of their own: centred.
 */
public final class LayoutDefaults {
    private static final LayoutDefaults INSTANCE = new LayoutDefaults();

    public static LayoutDefaults get() {
        return INSTANCE;
    }

    private LayoutDefaults() {
    }

    public float getAlignment() {
        return 0.5f;
    }
}
