package unnamed;

/**
 * The routes of a device that a popup browser reason filters its results by: what kind of signal
 * the device takes and what it gives.
 */
public enum FilterFlag {
    NOTE_TO_NOTE,
    NOTE_TO_AUDIO,
    AUDIO_TO_AUDIO
}
