package unnamed;

/**
 * The selection kind of beat markers, shared by every drag action that edits them.
 */
public final class BeatMarkerSelectionKind {

    private static final SelectionKind INSTANCE = new SelectionKind("beat_marker_selection", (SelectionKind) null);

    private BeatMarkerSelectionKind() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
