package unnamed;

/**
 * The selection kind of timeline content, shared by every drag action that edits them.
 */
public final class TimelineContentSelection {

    private static final SelectionKind INSTANCE = new SelectionKind("timeline_content_selection", (SelectionKind) null);

    private TimelineContentSelection() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
