package unnamed;

/**
 * The selection kind of note events, shared by every drag action that edits them.
 */
public final class NoteEventKind {

    private static final SelectionKind INSTANCE = new SelectionKind("note_event_selection", (SelectionKind) null);

    private NoteEventKind() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
