package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of an automation curve in time order, and the value of the curve at any time: linear
 * between points, and the nearest point's value before the first and after the last.
 */
public class AutomationCurve implements CrossingSource {
    private final List<CurvePoint> points = new ArrayList<>();
    private final Parameter4 valueRange;
    private final List<RangeValue> ranges = new ArrayList<>();
    private Locator locator;
    private PresetCollection presetMode;

    public AutomationCurve(Parameter4 valueRange, FixedStepGrid grid, Object timeMapping) {
        this.valueRange = valueRange;
    }

    /**
     * An empty curve for the target that the locator names.
     */
    public static AutomationCurve create(Locator locator, PresetCollection presets) {
        final AutomationCurve curve = new AutomationCurve(null, null, null);
        curve.locator = locator;
        curve.presetMode = presets;
        return curve;
    }

    /** Where the curve's values go, for a curve made by create; else null. */
    public Locator getLocator() {
        return locator;
    }

    /** The collection mode the curve's values are placed in. */
    public PresetCollection getPresetMode() {
        return presetMode;
    }

    /** The ranges added to the curve, in the order they were added. */
    public List<RangeValue> getRanges() {
        return ranges;
    }

    public List getPoints() {
        return points;
    }

    /** How the curve goes from one point to the next: steadily (see valueAt). */
    public com.drarovan.base.geom.Interpolation getInterpolation() {
        return com.drarovan.base.geom.Interpolation.LINEAR;
    }

    public List getAllPoints() {
        return getPoints();
    }

    /**
     * The points as the parameter's curve in the owner's timeline reads them: the curve holds the
     * points of that one parameter, in the owner's time.
     */
    public List getPoints(final PresetSourceBase parameter, final TimelineItem owner) {
        return getPoints();
    }

    public int pointCount() {
        return points.size();
    }

    /**
     * Adds the points of the range, keeping the curve in time order.
     */
    public void addRange(RangeValue range) {
        ranges.add(range);
        for (Object point : range.getPoints()) {
            add((CurvePoint) point);
        }
    }

    /** Adds the point, keeping the curve in time order. */
    public void addPoint(CurvePoint point) {
        add(point);
    }

    private void add(CurvePoint point) {
        int index = points.size();
        while (index > 0 && points.get(index - 1).getTime() > point.getTime()) {
            index--;
        }
        points.add(index, point);
    }

    /**
     * The value of the curve at the time; an empty curve has the range's default value.
     */
    public double valueAt(double time) {
        if (points.isEmpty()) {
            return valueRange != null ? valueRange.getDefaultValue() : 0.0;
        }
        CurvePoint previous = points.get(0);
        if (time <= previous.getTime()) {
            return previous.getValue();
        }
        for (CurvePoint point : points) {
            if (time <= point.getTime()) {
                final double span = point.getTime() - previous.getTime();
                final double f = span == 0 ? 1.0 : (time - previous.getTime()) / span;
                return previous.getValue() + f * (point.getValue() - previous.getValue());
            }
            previous = point;
        }
        return previous.getValue();
    }
}
