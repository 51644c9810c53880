package unnamed;

/**
 * What the last field of a beat time shows.
 */
public enum BeatUnit {
    /** The rest of the time after whole sixteenths, in hundredths of a sixteenth. */
    REMAINDER;
}
