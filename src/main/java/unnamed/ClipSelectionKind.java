/*
 * Holds one shared SelectionKind, built once when the class loads, for whole clips.
 */
package unnamed;

/**
 * The selection kind of whole clips.
 */
public final class ClipSelectionKind {

    private static final SelectionKind INSTANCE = new SelectionKind("clip_selection", (SelectionKind) null);

    private ClipSelectionKind() {
    }

    public static SelectionKind getInstance() {
        return INSTANCE;
    }
}
