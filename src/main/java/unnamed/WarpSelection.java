package unnamed;

/**
 * The selection kind of warp markers, shared by every drag action that edits them.
 */
public final class WarpSelection {

    private static final SelectionKind INSTANCE = new SelectionKind("warp_selection", (SelectionKind) null);

    private WarpSelection() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
