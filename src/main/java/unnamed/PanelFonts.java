package unnamed;

/**
 * The fonts the device panels draw their texts with, as the default font theme names them.
 */
public final class PanelFonts {
    private static final PanelFonts INSTANCE = new PanelFonts();

    /** The theme's "Small" font: the regular face at 9 points. */
    private final FontStyle small = FontStyle.create("Small", "Lato-Regular.ttf", 9.0f);

    private PanelFonts() {
    }

    public static PanelFonts getInstance() {
        return INSTANCE;
    }

    public FontStyle small() {
        return small;
    }
}
