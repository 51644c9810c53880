package unnamed;

/**
 * The thickness of separators that a theme sets, in device-independent units; a widget turns it
 * into a fixed size at its own scale.
 */
public class SeparatorSize {
    private final long units;

    public SeparatorSize(final long units) {
        this.units = units;
    }

    public long getUnits() {
        return units;
    }

    /** The size as the thickness of a border, in units. */
    public long getThickness() {
        return units;
    }

    /** The thickness as a fixed size in the widget's pixels. */
    public SizePolicy forWidget(final Component widget) {
        return new FixedSize(widget.toPixels(units));
    }
}
