package unnamed;

/**
 * Arithmetic on positions and lengths in beats. Positions are kept on a grid of ticks (960 to
 * the beat) so that sums of rounded values compare equal; {@link #EPSILON} is the tolerance of
 * comparisons below that grid.
 */
public final class BeatMath {
    public static final double TICKS_PER_BEAT = 960.0;
    /** One tick in beats. */
    public static final double TICK = 1.0 / TICKS_PER_BEAT;
    /** Differences below this are noise of floating point arithmetic. */
    public static final double EPSILON = 1.0E-9;
    public static final double tolerance = EPSILON;
    /** The shortest length an event can have. */
    public static final double MIN = TICK;
    public static final double MIN_LENGTH = TICK;
    /** How far from the pointer, in beats, a hit still counts. */
    public static final double TOLERANCE = 1.0 / 64.0;
    /** The largest position: about a week at 120 beats a minute. */
    public static final double MAX_TIME = 1.0E6;

    private BeatMath() {
    }

    /** The value on the tick grid; -0 becomes 0. */
    public static double round(double beats) {
        return Math.round(beats * TICKS_PER_BEAT) / TICKS_PER_BEAT + 0.0;
    }

    public static double normalize(double beats) {
        return round(beats);
    }

    public static double quantize(double beats) {
        return round(beats);
    }

    public static double snap(double beats) {
        return round(beats);
    }

    public static double toPosition(double beats) {
        return round(beats);
    }

    public static double toBeatPosition(double beats) {
        return round(beats);
    }

    /** The value on the tick grid, rounded up. */
    public static double roundUp(double beats) {
        return Math.ceil(beats * TICKS_PER_BEAT - EPSILON) / TICKS_PER_BEAT + 0.0;
    }

    /** The value on the tick grid, no shorter than the shortest length. */
    public static double roundDuration(double beats) {
        return Math.max(MIN_LENGTH, round(beats));
    }

    public static double clampDuration(double beats) {
        return roundDuration(beats);
    }

    public static double toBeatLength(double beats) {
        return roundDuration(beats);
    }

    /** A length of at least the shortest length. */
    public static double clamp(double length) {
        return Math.max(MIN, length);
    }

    /** The nearest whole beat. */
    public static double roundToBeat(double beats) {
        return Math.rint(beats) + 0.0;
    }

    /** Ticks as a linear count: the beats times the ticks per beat. */
    public static double toLinear(double beats) {
        return beats * TICKS_PER_BEAT;
    }

    /** Device pixels for a position in (fractional) pixels, rounded to the nearest. */
    public static double toPixels(double x) {
        return Math.floor(x + 0.5);
    }

    /** Negative, zero or positive as a is before, at (within {@link #EPSILON}) or after b. */
    public static int compare(double a, double b) {
        if (Math.abs(a - b) <= EPSILON) {
            return 0;
        }
        return a < b ? -1 : 1;
    }

    public static boolean equal(double a, double b) {
        return compare(a, b) == 0;
    }

    public static boolean isFinite(double beats) {
        return !Double.isNaN(beats) && !Double.isInfinite(beats);
    }

    public static boolean isValid(double beats) {
        return isFinite(beats) && Math.abs(beats) <= MAX_TIME;
    }

    /** A position that can be on a timeline: finite, not negative and not past the end. */
    public static boolean isValidTime(double beats) {
        return isValid(beats) && beats >= 0.0;
    }

    /** Whether the value is on the tick grid. */
    public static boolean isRounded(double beats) {
        return equal(beats, round(beats));
    }
}
