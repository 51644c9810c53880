package unnamed;

/**
 * The selection kind of lane events, shared by every drag action that edits them.
 */
public final class LaneEventKind {

    private static final SelectionKind INSTANCE = new SelectionKind("lane_event_selection", (SelectionKind) null);

    private LaneEventKind() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
