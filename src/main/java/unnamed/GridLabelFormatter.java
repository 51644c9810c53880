package unnamed;

/**
 * Labels of the time grid: the bar, bar and beat, or bar, beat and sixteenth of a position in
 * beats, counted from 1, in bars of four beats.
 */
public final class GridLabelFormatter {
    private static final int BEATS_PER_BAR = 4;
    private static final int TICKS_PER_BEAT = 4;

    private GridLabelFormatter() {
    }

    public static String format(TimeGridModel grid, double position, GridUnit unit) {
        final long ticks = (long) Math.floor(position * TICKS_PER_BEAT + 1e-9);
        final long bar = Math.floorDiv(ticks, (long) BEATS_PER_BAR * TICKS_PER_BEAT) + 1;
        final long beat = Math.floorMod(Math.floorDiv(ticks, (long) TICKS_PER_BEAT), BEATS_PER_BAR) + 1;
        final long tick = Math.floorMod(ticks, TICKS_PER_BEAT) + 1;
        switch (unit) {
            case BEAT:
                return bar + "." + beat;
            case TICK:
                return bar + "." + beat + "." + tick;
            default:
                return String.valueOf(bar);
        }
    }
}
