package unnamed;

/**
 * The look of a timeline: the style of its ruler and whether it draws its grid lines.
 */
public class TimelineStyle {
    private static final TimelineStyle STANDARD = new TimelineStyle(ArrangerRulerStyle.get(), true);

    private final RulerStyle rulerStyle;
    private final boolean gridLines;

    public TimelineStyle(RulerStyle rulerStyle, boolean gridLines) {
        this.rulerStyle = rulerStyle;
        this.gridLines = gridLines;
    }

    /** The style of the arranger's timelines. */
    public static TimelineStyle standard() {
        return STANDARD;
    }

    public RulerStyle getRulerStyle() {
        return rulerStyle;
    }

    public boolean hasGridLines() {
        return gridLines;
    }

    /** The colour borders are drawn in: the border colour of the palette of the widget drawn on. */
    public WidgetColor getBorderColor() {
        return widget -> ((Component) widget).getPalette().getBorderColor().resolve(widget);
    }
}
