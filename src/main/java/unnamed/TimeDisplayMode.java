package unnamed;

/**
 * How a time field shows a time.
 */
public enum TimeDisplayMode {
    /** Hours, minutes, seconds and milliseconds of the clock. */
    CLOCK_TIME;

    public static TimeDisplayMode clockTime() {
        return CLOCK_TIME;
    }
}
