package unnamed;

/**
 * The on/off look of toggle controls (a lit face when on), shared by every toggle.
 */
public final class ToggleStyles implements PainterStyle {
    private static final ToggleStyles INSTANCE = new ToggleStyles();

    private ToggleStyles() {
    }

    public static ToggleStyles getInstance() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "toggle";
    }
}
