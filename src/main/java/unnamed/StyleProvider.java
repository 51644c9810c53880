package unnamed;

/**
 * The style the tool buttons and check boxes of a panel are drawn with: one shared instance, which
 * gives the built-in palette.
 */
public final class StyleProvider {

    private static final StyleProvider INSTANCE = new StyleProvider();

    private StyleProvider() {
    }

    public static StyleProvider get() {
        return INSTANCE;
    }

    public Palette getPalette() {
        return Palette.standard();
    }
}
