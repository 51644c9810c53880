package unnamed;

/**
 * The selection kind of markers, shared by every drag action that edits them.
 */
public final class MarkerSelectionKind {

    private static final SelectionKind INSTANCE = new SelectionKind("marker_selection", (SelectionKind) null);

    private MarkerSelectionKind() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
