package unnamed;

/**
 * The unit a numeric value is shown and typed in; {@link UnitConverter} converts between a unit
 * and the linear value and gives each its suffix.
 */
public enum NumericUnit {
    NONE,
    PERCENT,
    PERCENTAGE_OF_RANGE,
    DECIBEL,
    SECONDS,
    HERTZ,
    SEMITONES,
    SEMITONES_RELATIVE,
    MODULE_SEMITONES,
    CENTS,
    OCTAVES,
    BPM,
    BEAT_TIME,
    DEGREES,
    METER,
    MIDI128,
    RATIO,
    RATIO_INVERTED
}
