package unnamed;

/**
 * How a time value is shown: ABSOLUTE counts from the start, REMAINDER shows what is left.
 */
public enum TimeFormatMode {
    ABSOLUTE,
    REMAINDER
}
