package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A point of a clip element's expression curve (an audio event's gain or transpose) as the
 * automation renderers walk and measure it (AutomationRenderer.drawPoints): a timed point at the
 * curve point's time in the element, active while the element is, whose value (on the scale from
 * 0 to 1 the curve keeps) is read within the value range of the lane it is drawn in.
 */
public class ExpressionCurvePoint implements TimedPoint, AutomationPoint
{
    private final CurvePoint point;
    private final ClipElement element;
    private final int index;

    public ExpressionCurvePoint(final CurvePoint point, final ClipElement element, final int index)
    {
        this.point = point;
        this.element = element;
        this.index = index;
    }

    /** The points of the element's curve, in its order. */
    public static List<ExpressionCurvePoint> of(final ValueCurve curve, final ClipElement element)
    {
        final List<ExpressionCurvePoint> points = new ArrayList<>();
        for (final Object point : curve.getPoints()) {
            points.add(new ExpressionCurvePoint((CurvePoint) point, element, points.size()));
        }
        return points;
    }

    @Override
    public double getTime()
    {
        return point.getTime();
    }

    @Override
    public double getStart()
    {
        return point.getStart();
    }

    /** A point lasts no time. */
    @Override
    public double getEnd()
    {
        return getStart();
    }

    @Override
    public double getDuration()
    {
        return 0.0;
    }

    @Override
    public int getIndex()
    {
        return index;
    }

    /** The curve point shown. */
    @Override
    public Object getEvent()
    {
        return point;
    }

    /** The element whose expression the point is. */
    @Override
    public Object getTarget()
    {
        return element;
    }

    @Override
    public boolean isActive()
    {
        return element.isActive();
    }

    @Override
    public TimelineItem getItem()
    {
        return element instanceof TimelineItem ? (TimelineItem) element : null;
    }

    /** A drawn point can be moved. */
    @Override
    public boolean isFixed()
    {
        return false;
    }

    @Override
    public double getValue(final ValueRange range)
    {
        return range == null ? point.getValue() : range.getMin() + point.getValue() * (range.getMax() - range.getMin());
    }
}
