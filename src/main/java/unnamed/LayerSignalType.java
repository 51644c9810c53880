package unnamed;

/**
 * The signals the layers of a layer device take in and give out.
 */
public enum LayerSignalType {
    NOTE_TO_AUDIO,
    NOTE_TO_NOTE,
    AUDIO_TO_AUDIO
}
