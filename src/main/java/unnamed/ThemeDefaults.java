package unnamed;

/**
 * The colours the panels of an editor take when they name none of their own.
 */
public class ThemeDefaults extends ColorSource {
    private static final ThemeDefaults INSTANCE = new ThemeDefaults();

    public static ThemeDefaults get() {
        return INSTANCE;
    }

    protected ThemeDefaults() {
    }
}
