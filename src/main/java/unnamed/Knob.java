package unnamed;

import java.util.function.Consumer;

/**
 * A round slider: dragging over the drag range moves the value over its whole range; the start
 * and end of each drag are told to their handlers.
 */
public class Knob extends Slider {
    private KnobStyle style = KnobStyle.DEFAULT;
    private Object color;
    private Consumer<Object> adjustStart;
    private Consumer<Object> adjustEnd;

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

    public void onAdjustStart(final Consumer<Object> handler) {
        this.adjustStart = handler;
    }

    public void onAdjustEnd(final Consumer<Object> handler) {
        this.adjustEnd = handler;
    }

    /** A drag of the knob starts. */
    public void beginAdjust(final Object event) {
        if (adjustStart != null) {
            adjustStart.accept(event);
        }
    }

    /** A drag of the knob ends. */
    public void endAdjust(final Object event) {
        if (adjustEnd != null) {
            adjustEnd.accept(event);
        }
    }
}
