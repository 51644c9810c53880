package unnamed;

/**
 * A selection of notes kept in a selection context. By default it is kept with the document
 * (persistent) and shared by the editors that show the notes.
 */
public abstract class AbstractNoteSelection extends SelectionKind {

    public static final SelectionKind KIND = new SelectionKind("note_selection", (SelectionKind) null);

    protected final SelectionContext context;

    protected AbstractNoteSelection(SelectionContext context) {
        this.context = context;
    }

    protected boolean isPersistent() {
        return true;
    }

    protected boolean isShared() {
        return true;
    }

    public SelectionKind getKind() {
        return KIND;
    }
}
