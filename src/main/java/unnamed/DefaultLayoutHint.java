package unnamed;

/**
 * The layout hint of widgets that ask for nothing special: they keep the size they ask for.
 */
public final class DefaultLayoutHint implements LayoutHint {
    private static final DefaultLayoutHint INSTANCE = new DefaultLayoutHint();

    private DefaultLayoutHint() {
    }

    public static DefaultLayoutHint instance() {
        return INSTANCE;
    }
}
