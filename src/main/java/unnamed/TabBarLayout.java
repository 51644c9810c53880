package unnamed;

/**
 * How a tab bar lays its buttons out: side by side, each as wide as its title.
 */
public class TabBarLayout {
    private static final TabBarLayout INSTANCE = new TabBarLayout();

    public static TabBarLayout create() {
        return INSTANCE;
    }

    protected TabBarLayout() {
    }

    /** The spacing between two buttons. */
    public int getSpacing() {
        return 0;
    }
}
