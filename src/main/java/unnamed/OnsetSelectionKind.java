package unnamed;

/**
 * The selection kind of audio onsets, shared by every drag action that edits them.
 */
public final class OnsetSelectionKind {

    private static final SelectionKind INSTANCE = new SelectionKind("onset_selection", (SelectionKind) null);

    private OnsetSelectionKind() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
