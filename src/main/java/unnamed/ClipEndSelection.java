package unnamed;

/**
 * The selection kind of clip ends, which the clip edge drags take part in.
 */
public final class ClipEndSelection {

    private static final SelectionKind INSTANCE = new SelectionKind("clip_end_selection", (SelectionKind) null);

    private ClipEndSelection() {
    }

    public static SelectionKind create() {
        return INSTANCE;
    }
}
