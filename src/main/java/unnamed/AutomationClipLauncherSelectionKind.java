package unnamed;

/**
 * The selection kind of automation in launcher clips, shared by every drag action that edits them.
 */
public final class AutomationClipLauncherSelectionKind {

    private static final SelectionKind INSTANCE = new SelectionKind("automation_clip_launcher_selection", (SelectionKind) null);

    private AutomationClipLauncherSelectionKind() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
