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
}
