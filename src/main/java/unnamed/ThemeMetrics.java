package unnamed;

/**
 * The spacing values that a theme holds under "Metrics", such as the padding of a slot of a
 * module grid around its content and the padding of a panel's content.
 */
public class ThemeMetrics {
    /** The knob of a control row as high as a standard widget: its arc and pointer fit the row. */
    private static final KnobMetrics STANDARD_KNOB = new KnobMetrics(9.0, 9.0);

    private final int slotPadding;
    private final ContentMetrics contentMetrics;
    private final KnobMetrics knobMetrics;

    public ThemeMetrics(final int slotPadding) {
        this(slotPadding, 0);
    }

    public ThemeMetrics(final int slotPadding, final int contentPadding) {
        this(slotPadding, contentPadding, STANDARD_KNOB);
    }

    public ThemeMetrics(final int slotPadding, final int contentPadding, final KnobMetrics knobMetrics) {
        this.slotPadding = slotPadding;
        this.contentMetrics = new ContentMetrics(contentPadding);
        this.knobMetrics = knobMetrics;
    }

    /** The spacing of a panel's content. */
    public static final class ContentMetrics {
        private final int padding;

        ContentMetrics(final int padding) {
            this.padding = padding;
        }

        /** The same inset on every side of the content. */
        public Padding getPadding() {
            return Padding.of(padding, padding, padding, padding);
        }
    }

    /** An inset of the same size on every side, in units at scale 1. */
    public static final class Inset {
        private final int units;

        Inset(final int units) {
            this.units = units;
        }

        public int getUnits() {
            return units;
        }

        /** The inset as a padding, which grows with the scale step it is painted at. */
        public Padding scaled() {
            return Padding.of(units, units, units, units);
        }
    }

    /** The padding of a row of a panel's content: the content padding. */
    public Inset rowPadding() {
        return new Inset(contentMetrics.padding);
    }

    /** The padding around one item of a panel's content: the content padding. */
    public Inset itemPadding() {
        return new Inset(contentMetrics.padding);
    }

    /** The padding of a panel's content: the content padding on every side. */
    public Padding getPadding() {
        return contentMetrics.getPadding();
    }

    /** The padding of a list in a panel's content: the content padding on every side. */
    public Padding listPadding() {
        return contentMetrics.getPadding();
    }

    /** The sizes of the knobs drawn with these metrics. */
    public KnobMetrics getKnobMetrics() {
        return knobMetrics;
    }

    public ContentMetrics getContentMetrics() {
        return contentMetrics;
    }

    /** The same inset on every side of a slot's content. */
    public Padding getSlotPadding() {
        return Padding.of(slotPadding, slotPadding, slotPadding, slotPadding);
    }

    /** The look of input fields: the default style, whose corners round like the frames of module panels. */
    public Style getFieldStyle() {
        return Style.defaults();
    }
}
