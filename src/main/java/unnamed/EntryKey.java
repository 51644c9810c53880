package unnamed;

/**
 * The kind of a track or device entry: what signal it holds.
 */
public enum EntryKey {
    /** Plays audio clips. */
    AUDIO,
    /** Plays notes into an instrument. */
    INSTRUMENT,
    /** Holds both notes and audio. */
    HYBRID
}
