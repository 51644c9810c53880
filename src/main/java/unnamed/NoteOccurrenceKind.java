package unnamed;

/**
 * The selection kind of note occurrences, shared by every drag action that edits them.
 */
public final class NoteOccurrenceKind {

    private static final SelectionKind INSTANCE = new SelectionKind("note_occurrence_selection", (SelectionKind) null);

    private NoteOccurrenceKind() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
