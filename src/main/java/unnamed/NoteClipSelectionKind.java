package unnamed;

/**
 * The selection kind of the clips of notes, shared by every drag action that edits them.
 */
public final class NoteClipSelectionKind {

    private static final SelectionKind INSTANCE = new SelectionKind("note_clip_selection", (SelectionKind) null);

    private NoteClipSelectionKind() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
