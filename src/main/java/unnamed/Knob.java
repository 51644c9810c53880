package unnamed;

/**
 * A round slider: dragging over the drag range moves the value over its whole range, right or up
 * to raise it.
 */
public class Knob extends Slider {
    private KnobStyle style = KnobStyle.DEFAULT;
    private Object color;

    protected Knob() {
    }

    public static Knob create() {
        return new Knob();
    }

    public void setStyle(final KnobStyle style) {
        this.style = style;
        repaint();
    }

    public KnobStyle getStyle() {
        return style;
    }

    /** The pixels of dragging that move the value over its whole range. */
    public void setDragRange(final double pixels) {
        setDragSensitivity((getMaximum() - getMinimum()) / pixels);
    }

    public void setColor(final Object color) {
        this.color = color;
        repaint();
    }

    public Object getKnobColor() {
        return color;
    }

    /** Keeps the knob's value and the property equal. */
    public void bindValue(final ValueCell value, final Listenable property) {
        bind(value, property);
    }
}
