package unnamed;

/**
 * Converts between seconds and beats at a fixed tempo in beats per minute.
 */
public final class TempoMath {
    private TempoMath() {
    }

    public static double secondsToBeats(final double seconds, final double bpm) {
        return seconds * bpm / 60.0;
    }

    public static double beatsToSeconds(final double beats, final double bpm) {
        return beats * 60.0 / bpm;
    }
}
