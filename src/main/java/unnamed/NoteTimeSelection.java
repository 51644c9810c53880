package unnamed;

/**
 * The selection kind of note times, shared by every drag action that edits them.
 */
public final class NoteTimeSelection {

    private static final SelectionKind INSTANCE = new SelectionKind("note_time_selection", (SelectionKind) null);

    private NoteTimeSelection() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
