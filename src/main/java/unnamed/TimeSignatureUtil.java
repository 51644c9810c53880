package unnamed;

/**
 * Helpers for time signatures.
 */
public final class TimeSignatureUtil {
    private TimeSignatureUtil() {
    }

    /**
     * The note value of one grid unit when a quarter note is split into the given count: 4 parts
     * give sixteenths, 3 give twelfths (eighth-note triplets).
     */
    public static int denominatorOf(int subdivisionCount) {
        return 4 * subdivisionCount;
    }
}
