package unnamed;

/**
 * The selection kind of warp markers, shared by every drag action that edits them.
 */
public final class WarpTimeSelection {

    private static final SelectionKind INSTANCE = new SelectionKind("warp_time_selection", (SelectionKind) null);

    private WarpTimeSelection() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
