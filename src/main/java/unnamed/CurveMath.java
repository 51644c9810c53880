package unnamed;

/**
 * Arithmetic of curve segments.
 */
public final class CurveMath {

    private CurveMath() {
    }

    /**
     * The time in [start, end] where a segment going from value from to value to reaches value.
     * A curved segment follows a square curve; the result is kept within the segment.
     */
    public static double valueAt(final double start, final double end, final boolean linear, final double from,
            final double to, final double value) {
        if (to == from) {
            return start;
        }
        double fraction = (value - from) / (to - from);
        fraction = Math.max(0.0, Math.min(1.0, fraction));
        if (!linear) {
            fraction = Math.sqrt(fraction);
        }
        return start + fraction * (end - start);
    }
    /**
     * The time in [start, end] where the segment reaches value, as {@link #valueAt(double, double, boolean,
     * double, double, double)}; when the segment never reaches value (or is flat), the fallback time.
     */
    public static double valueAt(final double start, final double end, final boolean linear, final double from,
            final double to, final double value, final double fallback) {
        if (to == from || Double.isNaN(value) || value < Math.min(from, to) || value > Math.max(from, to)) {
            return fallback;
        }
        return valueAt(start, end, linear, from, to, value);
    }

    /**
     * The value of a straight ramp from value from (at time 0) to value to (at time end) at the given time,
     * kept within the ramp; a NaN time (no time given) is the ramp's end value.
     */
    public static double valueAt(final double end, final double from, final double to, final double time) {
        if (Double.isNaN(time) || end <= 0.0) {
            return to;
        }
        final double fraction = Math.max(0.0, Math.min(1.0, time / end));
        return from + fraction * (to - from);
    }
}
