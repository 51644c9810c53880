package unnamed;

/**
 * How a note editor groups the notes it shows.
 */
public enum NoteGrouping {
    CLIP,
    NOTE_CHANNEL,
    PITCH_CLASS,
    VELOCITY
}
