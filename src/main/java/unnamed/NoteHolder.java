package unnamed;

/**
 * A note item that wraps another one, such as a ghost or a copy being dragged.
 */
public interface NoteHolder extends NoteItem {

    /** The wrapped item, or null when there is none. */
    NoteHolder unwrap();

    /** Makes the holder stand for the note. */
    void setNote(Note note);
}
