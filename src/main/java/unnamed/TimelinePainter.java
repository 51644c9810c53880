package unnamed;

import com.drarovan.base.geom.DoubleRectangle;

/**
 * Paints the items of a timeline: a paint pass begins, draws each item and ends, over the visible
 * range from the first to the second position.
 */
public interface TimelinePainter
{
    void beginPaint(double start, double end, PaintState state);

    void endPaint(double start, double end, PaintState state);

    void drawItem(PaintTarget target, double start, double end, double offset, boolean selected);

    /** The bounds the item takes in the target. */
    DoubleRectangle computeBounds(Object item, ItemFilter filter, PaintTarget target, double start, double end, double offset,
                                  long flags);

    /** The component the painter draws for. */
    Component getModel();
}
