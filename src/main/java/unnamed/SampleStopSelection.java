package unnamed;

/**
 * The selection kind of sample stop times, shared by every drag action that edits them.
 */
public final class SampleStopSelection {

    private static final SelectionKind INSTANCE = new SelectionKind("sample_stop_selection", (SelectionKind) null);

    private SampleStopSelection() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
