package unnamed;

/**
 * Small numeric helpers: clamping, ranges, interpolation and decibels.
 */
public final class MathUtils {

    /** Tolerance of the nearly-in-range test. */
    private static final double EPSILON = 1e-9;

    private MathUtils() {
    }

    public static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clampInt(int value, int min, int max) {
        return clamp(value, min, max);
    }

    public static int clampIndex(int index, int min, int max) {
        return clamp(index, min, max);
    }

    public static int Vw(int value, int min, int max) {
        return clamp(value, min, max);
    }

    public static double limit(double value, double min, double max) {
        return clamp(value, min, max);
    }

    public static double clamp01(double value) {
        return clamp(value, 0.0, 1.0);
    }

    public static double clampUnit(double value) {
        return clamp01(value);
    }

    public static double clampUnit(double value, double min, double max) {
        return clamp(value, min, max);
    }

    public static double floor(double value) {
        return Math.floor(value);
    }

    /**
     * The extent left after the insets, never below zero.
     */
    public static long fit(long extent, long insets) {
        return Math.max(0L, extent - insets);
    }

    /**
     * Wraps the value into the window that begins at start and ends before end.
     */
    public static long wrap(long value, long start, long end) {
        final long length = end - start;
        return length <= 0 ? start : start + Math.floorMod(value - start, length);
    }

    /** Both ends are inside. */
    public static boolean inRange(long value, long min, long max) {
        return value >= min && value <= max;
    }

    /** Both ends are inside. */
    public static boolean isInRange(double value, double min, double max) {
        return value >= min && value <= max;
    }

    /** Like isInRange, allowing for rounding errors at both ends. */
    public static boolean isNearlyInRange(double value, double min, double max) {
        return value >= min - EPSILON && value <= max + EPSILON;
    }

    /**
     * The value at fraction t of the way from a to b.
     */
    public static double lerp(double t, double a, double b) {
        return a + t * (b - a);
    }

    /**
     * The y on the line through (x0, y0) and (x1, y1) at x.
     */
    public static double interpolate(long x0, long x1, double y0, double y1, long x) {
        return x1 == x0 ? y0 : y0 + (y1 - y0) * (x - x0) / (double) (x1 - x0);
    }

    /**
     * The amplitude factor of a gain in decibels.
     */
    public static double scale(double decibels) {
        return Math.pow(10.0, decibels / 20.0);
    }

    public static double toDecibels(double amplitude) {
        return 20.0 * Math.log10(amplitude);
    }
}
