package unnamed;

/**
 * The selection kind of automation events, shared by every drag action that edits them.
 */
public final class AutomationEventSelectionKind {

    private static final SelectionKind INSTANCE = new SelectionKind("automation_event_selection", (SelectionKind) null);

    private AutomationEventSelectionKind() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
