package unnamed;

/**
 * How the points of a span are placed: at absolute times, or relative to the span's start.
 */
public enum PositionMode {
    ABSOLUTE,
    RELATIVE;

    /** The placement of an automation paste mode: absolute values stay absolute, the others are relative. */
    public static PositionMode of(final PresetCollection mode) {
        return mode == PresetCollection.ABSOLUTE ? ABSOLUTE : RELATIVE;
    }
}
