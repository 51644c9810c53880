/*
 * Clamps int, long and double values into a range.
 */
package unnamed;

/**
 * Small numeric helpers.
 */
public final class MathUtil {

    private MathUtil() {
    }

    /** value, kept within min and max. */
    public static double clamp(double value, double min, double max) {
        // If min exceeds max, min wins because Math.max runs last: clamp(5, 10, 0) gives 10.
        return Math.max(min, Math.min(max, value));
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
