package unnamed;

/**
 * Maps times of a clip through its warp curve.
 */
public final class WarpMath {

    private WarpMath() {
    }

    /**
     * The time that {@code time} lands on when the clip starting at {@code start} is anchored at
     * {@code anchor}. A time-locked clip keeps its times; otherwise the offset from the anchor is
     * scaled by the curve's rate (its value over its length), and times past the curve's end keep
     * the rate at the end.
     */
    public static double map(final double anchor, final double start, final boolean timeLocked, final double end,
        final double curve, final double time) {
        if (timeLocked || end <= start) {
            return time;
        }
        final double rate = curve / (end - start);
        return anchor + (time - anchor) * rate;
    }
}
