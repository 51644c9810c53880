package unnamed;

/**
 * The note state a note editor shows: its model, and which of its items are selected.
 */
public interface NoteState extends IndexedValue2 {

    /** The content of the clip the editor shows (its notes), or null. */
    ClipContent getModel();
}
