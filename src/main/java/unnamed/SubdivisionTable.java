package unnamed;

/**
 * How a beat is divided into a number of steps: the steps drawn, the accent of each, the note
 * value of a step and the ticks (of 960 per quarter note) in one.
 */
public final class SubdivisionTable {
    private static final int TICKS_PER_QUARTER = 960;

    private SubdivisionTable() {
    }

    /** The number of steps drawn for the count, at least one. */
    public static int stepCount(final int count) {
        return Math.max(1, count);
    }

    /** 1 for the accented steps (the first of each group of two or three), 0 for the others. */
    public static int[] accentPattern(final int count) {
        final int n = stepCount(count);
        final int group = n % 3 == 0 ? 3 : 2;
        final int[] pattern = new int[n];
        for (int i = 0; i < n; i++) {
            pattern[i] = i % group == 0 ? 1 : 0;
        }
        return pattern;
    }

    /** The note value of a step: 4 for quarters, 8 for eighths and so on, rounded up to a power of two. */
    public static int noteValue(final int count) {
        return 4 * Integer.highestOneBit(Math.max(1, stepCount(count) * 2 - 1));
    }

    public static int ticksPerStep(final int count) {
        return TICKS_PER_QUARTER / stepCount(count);
    }
}
