package unnamed;

/**
 * The selection kind of notes, shared by every drag action that edits them.
 */
public final class NoteSelectionKind {

    private static final SelectionKind INSTANCE = new SelectionKind("note_selection", (SelectionKind) null);

    private NoteSelectionKind() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
