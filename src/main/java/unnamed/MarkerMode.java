package unnamed;

/**
 * Which analysis markers an audio timeline shows over its waveform: none, the detected onsets, or
 * the beat markers.
 */
public enum MarkerMode {

    NONE,
    ONSETS,
    BEATS
}
