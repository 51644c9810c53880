package unnamed;

/**
 * The selection kind of track events, shared by every drag action that edits them.
 */
public final class TrackEventKind {

    private static final SelectionKind INSTANCE = new SelectionKind("track_event_selection", (SelectionKind) null);

    private TrackEventKind() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
