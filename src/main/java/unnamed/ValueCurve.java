package unnamed;

/**
 * An automation envelope of one named value, such as a note expression: it knows its type, how
 * many points it holds, and takes new points as arrays of times, values and curves.
 */
public abstract class ValueCurve extends AutomationEnvelope {

    protected ValueCurve() {
    }

    public abstract ValueCurveType getTypeAsValueCurve();

    /** The kind of value the curve holds, such as a note expression's range (ExpressionTypes). */
    @Override
    public DeviceType getType() {
        return (DeviceType) super.getType();
    }

    public abstract ValueCurve copyAsValueCurve();

    public int getPointCount() {
        return eventCount();
    }

    public java.util.List getPoints() {
        return getEvents();
    }

    /** Replaces the points with one point a time, value and curve. */
    public void insertPoints(final double[] times, final double[] values, final double[] curves, final RenderSink sink) {
        replaceEvents(times, values, curves, sink);
    }

    /** Replaces the points with one a value and curve, at the successive crossings of the source. */
    public void addPoints(final CrossingSource source, final double[] values, final double[] curves,
        final RenderSink sink) {
        final double[] times = new double[values.length];
        double t = source.valueAfter(Double.NEGATIVE_INFINITY);
        for (int i = 0; i < times.length; i++) {
            times[i] = t;
            t = source.valueAfter(Math.nextUp(t));
        }
        replaceEvents(times, values, curves, sink);
    }
}
