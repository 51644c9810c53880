package unnamed;

/**
 * The colours a panel is drawn with: its background and foreground, the background of its content
 * and of the splits between its parts. The default style takes them from the built-in palette.
 * Its padding is the inset of the content from the panel's edge.
 */
public class Style implements PaddingProvider {
    /** The inset of a panel's content, as the panels of the widget registry use (FactoryMetrics). */
    private static final int PANEL_PADDING = 3;

    private final ChangeEvent2 background;
    private final ChangeEvent2 contentBackground;
    private final ChangeEvent2 foreground;
    private final ChangeEvent2 splitBackground;
    private final Palette palette;
    private final Padding padding = Padding.of(PANEL_PADDING, PANEL_PADDING, PANEL_PADDING, PANEL_PADDING);

    public Style() {
        this(Palette.standard());
    }

    private Style(final Palette palette) {
        this.palette = palette;
        background = palette.getPanelColor();
        contentBackground = palette.getDialogColor();
        foreground = palette.getDefaultColor();
        splitBackground = palette.getSinkColor();
    }

    public ChangeEvent2 getBackground() {
        return background;
    }

    public ChangeEvent2 getContentBackground() {
        return contentBackground;
    }

    public ChangeEvent2 getForeground() {
        return foreground;
    }

    public ChangeEvent2 getSplitBackground() {
        return splitBackground;
    }

    /** The palette the style takes its colours from. */
    public Palette getPalette() {
        return palette;
    }

    /** The colour the style draws content in: its foreground. */
    public ChangeEvent2 getColor() {
        return foreground;
    }

    @Override
    public Padding getPadding() {
        return padding;
    }

    /** The rounding of a panel's corners: the same as the frames of module panels (FrameStyle). */
    public double getCornerRadius() {
        return FrameStyle.get().getCornerRadius();
    }

    public static Style defaultStyle() {
        return new Style();
    }

    public static Style defaults() {
        return new Style();
    }

    /** The background colour, as the style's users read it. */
    public ChangeEvent2 getBackgroundColor() {
        return background;
    }

    /** The accent colour of the style's palette. */
    public ChangeEvent2 getAccentColor() {
        return palette.getAccentColor();
    }
}
