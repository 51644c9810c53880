package unnamed;

/**
 * The selection kind of clip ranges, which the clip edge drags take part in.
 */
public final class ClipRangeSelection {

    private static final SelectionKind INSTANCE = new SelectionKind("clip_range_selection", (SelectionKind) null);

    private ClipRangeSelection() {
    }

    public static SelectionKind create() {
        return INSTANCE;
    }
}
