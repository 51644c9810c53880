package unnamed;

/**
 * The selection kind of clip sources, shared by every drag action that edits them.
 */
public final class ClipSourceSelectionKind {

    private static final SelectionKind INSTANCE = new SelectionKind("clip_source_selection", (SelectionKind) null);

    private ClipSourceSelectionKind() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
