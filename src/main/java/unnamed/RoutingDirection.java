package unnamed;

/**
 * Which signals a device takes in and gives out.
 */
public enum RoutingDirection {
    NOTE_TO_NOTE,
    NOTE_TO_AUDIO,
    AUDIO_TO_AUDIO
}
