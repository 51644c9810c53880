package unnamed;

/**
 * The look a style gives a panel: its fill colour, the colours of its outline and of its inner
 * edge, the radius of its corners and the width of its outline, drawn flat or in layers.
 */
public class StyleValue extends FontStyle {

    private final ChangeEvent2 fill;
    private final ChangeEvent2 outline;
    private final ChangeEvent2 edge;
    private final double radius;
    private final double strokeWidth;
    private final boolean layered;

    public StyleValue(final ChangeEvent2 fill, final ChangeEvent2 outline, final ChangeEvent2 edge, final double radius,
            final double strokeWidth, final boolean layered) {
        this.fill = fill;
        this.outline = outline;
        this.edge = edge;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.layered = layered;
    }

    @Override
    public String toString() {
        return (layered ? "layered " : "") + "style(" + fill + ", " + outline + ", " + edge + ", radius " + radius
            + ", stroke " + strokeWidth + ")";
    }
}
