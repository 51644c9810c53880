package unnamed;

/**
 * The fonts the device panels draw their texts with, as the default font theme names them.
 */
public final class PanelFonts {
    private static final PanelFonts INSTANCE = new PanelFonts("", 9.0f);

    /** The fonts of headers: the same faces, two points larger. */
    private static final PanelFonts HEADER = new PanelFonts("Header ", 11.0f);

    /** The theme's "Small" font: the regular face at 9 points. */
    private final FontStyle small;

    /** The bold face at the same size. */
    private final FontStyle bold;

    private PanelFonts(final String prefix, final float size) {
        small = FontStyle.create(prefix + "Small", "Lato-Regular.ttf", size);
        bold = FontStyle.create(prefix + "Bold", "Lato-Bold.ttf", size);
    }

    public static PanelFonts getInstance() {
        return INSTANCE;
    }

    /** The fonts headers are drawn with. */
    public static PanelFonts getHeaderFonts() {
        return HEADER;
    }

    public FontStyle bold() {
        return bold;
    }

    public FontStyle small() {
        return small;
    }
}
