package unnamed;

/**
 * Arithmetic on times in beats.
 */
public final class BeatTimeMath {

    /** Beat times are kept to this many steps a beat, so sums of steps compare equal. */
    private static final double RESOLUTION = 1 << 20;

    private BeatTimeMath() {
    }

    /** The time rounded to the beat time resolution, e.g. 3 * 0.1 gives exactly 0.3 again. */
    public static double round(final double beats) {
        return Math.round(beats * RESOLUTION) / RESOLUTION;
    }
}
