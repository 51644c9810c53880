package unnamed;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.graphics.GraphicsContext;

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

    /**
     * Draws the knob's sweep and, over it, the arc of its value from its zero (its minimum when
     * its range holds no zero), in its colour or the accent colour.
     */
    @Override
    protected void paintValue(final GraphicsContext graphics) {
        final DoublePoint centre = new DoublePoint(getWidth() / 2.0, getHeight() / 2.0);
        final double radius = Math.min(getWidth(), getHeight()) * 0.4;
        graphics.beginPath();
        graphics.setColor(getPalette().getFrameColor().resolve(this));
        KnobPainter.drawValueArc(graphics, 0.0, 1.0, centre, radius);
        graphics.setColor(color != null ? new ColorSource(color).colorFor(this) : getPalette().getAccent().resolve(this));
        final double zero = getMinimum() <= 0.0 && getMaximum() >= 0.0 ? share(0.0, getMinimum(), getMaximum()) : 0.0;
        KnobPainter.drawValueArc(graphics, zero, share(getValue(), getMinimum(), getMaximum()), centre, radius);
        graphics.endPath();
    }

    /** Keeps the knob's value and the property equal. */
    public void bindValue(final ValueCell value, final Listenable property) {
        bind(value, property);
    }
}
