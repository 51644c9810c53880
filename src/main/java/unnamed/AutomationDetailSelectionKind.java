package unnamed;

/**
 * The selection kind of automation events in the detail editor, shared by every drag action that edits them.
 */
public final class AutomationDetailSelectionKind {

    private static final SelectionKind INSTANCE = new SelectionKind("automation_detail_selection", (SelectionKind) null);

    private AutomationDetailSelectionKind() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
