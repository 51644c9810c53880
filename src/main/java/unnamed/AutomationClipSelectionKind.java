package unnamed;

/**
 * The selection kind of automation in arranger clips, shared by every drag action that edits them.
 */
public final class AutomationClipSelectionKind {

    private static final SelectionKind INSTANCE = new SelectionKind("automation_clip_selection", (SelectionKind) null);

    private AutomationClipSelectionKind() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
