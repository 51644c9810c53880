package unnamed;

/**
 * The look of parameter panels (panel background and padding), shared by every panel.
 */
public final class PanelStyles {
    private static final PanelStyles INSTANCE = new PanelStyles();

    private PanelStyles() {
    }

    public static PanelStyles getInstance() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "panel";
    }

    /** The border drawn around a panel's content: one unit wide. */
    public Borders panelBorder() {
        return Borders.of(1);
    }
}
