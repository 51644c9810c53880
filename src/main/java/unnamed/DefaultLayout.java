package unnamed;

/**
 * The layout a widget gets when none is chosen: its children one below the other.
 */
public final class DefaultLayout {

    private static final DefaultLayout INSTANCE = new DefaultLayout();

    private DefaultLayout() {
    }

    public static DefaultLayout create() {
        return INSTANCE;
    }
}
