package unnamed;

/**
 * The selection kind of automation lanes, shared by every drag action that edits them.
 */
public final class AutomationLaneSelectionKind {

    private static final SelectionKind INSTANCE = new SelectionKind("automation_lane_selection", (SelectionKind) null);

    private AutomationLaneSelectionKind() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
