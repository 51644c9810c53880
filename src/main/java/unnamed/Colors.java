package unnamed;

/**
 * Colors used across the widgets: highlights, warnings, icons, and the palette of track colors
 * picked by index.
 */
public class Colors extends ThemeColors {

    public static final Color3 HIGHLIGHT = new Color3(1f, 0.55f, 0.1f);
    public static final Color3 WARNING = new Color3(0.9f, 0.3f, 0.2f);
    public static final Color3 ICON = new Color3(0.75f, 0.75f, 0.75f);
    public static final Color3 TRANSPARENT = Color3.TRANSPARENT;

    private static final Color3[] PALETTE = {
        new Color3(0.85f, 0.35f, 0.35f), new Color3(0.9f, 0.6f, 0.25f), new Color3(0.85f, 0.8f, 0.3f),
        new Color3(0.45f, 0.75f, 0.35f), new Color3(0.3f, 0.7f, 0.7f), new Color3(0.35f, 0.55f, 0.85f),
        new Color3(0.55f, 0.45f, 0.85f), new Color3(0.8f, 0.45f, 0.7f)
    };

    /** The palette color at index, wrapping around the palette; negative indexes count back. */
    public static Color3 forIndex(final int index) {
        return PALETTE[Math.floorMod(index, PALETTE.length)];
    }

    /** The colour a timeline widget is drawn on: its theme's (unselected) background. */
    public Color3 getBackground(final com.drarovan.flt.widget.core.timeline.TimelineWidget2 widget) {
        return widget.createBackground(false);
    }

    /** The base colour of marks drawn on a timeline widget (bar-line chevrons): its background. */
    public Color3 forWidget(final com.drarovan.flt.widget.core.timeline.TimelineWidget2 widget) {
        return getBackground(widget);
    }

    /** The colour of the borders between a widget's parts: the palette's outline colour. */
    public ChangeEvent2 getBorderColor() {
        return Palette.standard().getOutlineColor();
    }

    /** The fill of a widget's buttons: the palette's normal colour. */
    public ChangeEvent2 getButtonColor() {
        return Palette.standard().getNormalColor();
    }
}
