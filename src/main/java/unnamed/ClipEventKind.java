package unnamed;

/**
 * The selection kind of clip events, shared by every drag action that edits them.
 */
public final class ClipEventKind {

    private static final SelectionKind INSTANCE = new SelectionKind("clip_event_selection", (SelectionKind) null);

    private ClipEventKind() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
