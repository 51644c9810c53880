package unnamed;

import com.drarovan.ramona.core.DocumentNode;
import com.drarovan.ramona.core.Gig;
import java.util.List;

/**
 * Base of envelopes made of timed points that belong to a target (the parameter or device they
 * automate), shown in a time unit.
 */
public abstract class TimedElementBase extends AutomationEnvelope {

    private TimeUnitFormat timeUnit;

    protected void setTimeUnit(TimeUnitFormat timeUnit) {
        this.timeUnit = timeUnit;
    }

    public TimeUnitFormat getTimeUnit() {
        return timeUnit;
    }

    /** Redraws the curve after the time unit changed. */
    protected void refreshLayout() {
        invalidateCurve();
    }

    /** The target whose values the points give: the nearest ancestor that is one, or null. */
    public DeviceTarget getTarget() {
        return (DeviceTarget) findAncestor(DeviceTarget.class);
    }

    public int getCount() {
        return eventCount();
    }

    public int size() {
        return eventCount();
    }

    public List getPoints() {
        return getEvents();
    }

    /** The points at or after start and before end. */
    public List getPointsInRange(double start, double end) {
        final List result = new java.util.ArrayList();
        for (final Object p : getEvents()) {
            final double t = ((CurveNode) p).getTime();
            if (t >= start && t < end) {
                result.add(p);
            }
        }
        return result;
    }

    /** The value settings of the points: the parameter type they are values of. */
    public DeviceType getParameterType() {
        return getValueSettings().getValueRange();
    }

    /** The object whose changes undo records for these points: the element itself. */
    public Object getUndoTarget() {
        return this;
    }

    /** A new point at the time with the value and slope, in the collection mode. */
    public CurveNode createPointAt(double time, double value, double slope, PresetCollection mode) {
        return createNode(time, value, slope, mode);
    }

    /** Inserts a point with the value at its place in time. */
    public void insertPoint(CurveNode point, double value) {
        final CurveNode node = createNode(point.getTime(), value, 0.0, null);
        insertNodeAt(node, findIndex(node.getTime(), true), null);
    }

    /**
     * Adds a point at the time holding the value the curve has there, so values within the
     * boundary do not change when points outside it do; start tells which side it bounds.
     */
    public void addBoundary(double time, boolean start) {
        final CurveNode node = createNode(time, valueAt(time, !start), 0.0, null);
        insertNodeAt(node, findIndex(time, !start), null);
    }

    /** Removes the points within the range. */
    public void clearRange(double start, double end) {
        for (int i = eventCount() - 1; i >= 0; i--) {
            final double t = eventAt(i).getTime();
            if (t >= start && t <= end) {
                removeEvent((TimedEvent) eventAt(i), true);
            }
        }
    }

    public void clear() {
        clearRange(-Double.MAX_VALUE, Double.MAX_VALUE);
    }

    /** Removes points that repeat the value of both neighbours. */
    public void normalize() {
        for (int i = eventCount() - 2; i >= 1; i--) {
            final Expr expr = getValueExpression();
            final double v = eventAt(i).getValue(expr);
            if (v == eventAt(i - 1).getValue(expr) && v == eventAt(i + 1).getValue(expr)) {
                removeEvent((TimedEvent) eventAt(i), true);
            }
        }
    }

    /** Ends the edits made to the points: the curve is drawn again. */
    public void commit() {
        invalidateCurve();
    }

    public TimedEvent getPointAt(int index) {
        return (TimedEvent) eventAt(index);
    }

    public int indexOf(NoteItem point) {
        return getEvents().indexOf(point);
    }

    /**
     * The index a point at the time goes to: after the points before it, and after those at the
     * same time too when after is set.
     */
    public int findIndex(double time, boolean after) {
        int index = 0;
        while (index < eventCount()
            && (eventAt(index).getTime() < time || (after && eventAt(index).getTime() == time))) {
            index++;
        }
        return index;
    }

    /** A new point at the time with the value and slope. */
    protected CurveNode createPoint(double time, double value, double slope, PositionMode mode) {
        return createNode(time, value, slope, null);
    }

    public void addPoint(CurveNode point, int index, RenderSink sink) {
        insertNodeAt(point, index, sink);
    }

    /** Adds the curve point at its place in time, after any point already at that time. */
    public void addCurvePoint(CurveNode point) {
        addPoint(point, findIndex(point.getTime(), true), null);
    }

    public abstract DocumentNode attachChild(CurveNode node, OwnerReference owner, ClipElement clip, boolean append);

    protected abstract boolean acceptsTarget(EventProperty y, Gig target);

    public abstract double getMinValue();

    /** Removes the points within the measure's range. */
    public void removeSpan(RangeValue measure, ElementFactory simulationConfig, double someDouble) {
        for (int i = eventCount() - 1; i >= 0; i--) {
            final double t = eventAt(i).getTime();
            if (t >= measure.getStart() && t <= measure.getEnd()) {
                removeEvent((TimedEvent) eventAt(i), true);
            }
        }
    }

    public abstract void addPoint(double someTick, double someDouble, double someDouble2, int someInt, RenderSink onz);

    public abstract void updatePoint(double someTick, double someDouble, double someDouble2, int someInt);

    protected abstract PointEditCommand createPoint(double someTick, double defaultValue);

    public void onBoundsChanged(TimedEvent span) {
    }

    protected abstract List collectItems(TrackHeaderSource intersection, OwnerReference owner);

    public abstract void onDetach();

    public abstract AutomationEnvelope asCopy();

    public abstract void removeSpan(RangeValue measure);

    /** Adds the point at its place in time, after the points at the same time. */
    public void add(CurveNode point) {
        insertNodeAt(point, findIndex(point.getTime(), true), null);
    }
}
