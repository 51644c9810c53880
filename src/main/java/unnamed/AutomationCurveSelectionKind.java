package unnamed;

/**
 * The selection kind of automation curve segments, shared by every drag action that edits them.
 */
public final class AutomationCurveSelectionKind {

    private static final SelectionKind INSTANCE = new SelectionKind("automation_curve_selection", (SelectionKind) null);

    private AutomationCurveSelectionKind() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
