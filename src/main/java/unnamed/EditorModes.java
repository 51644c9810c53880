package unnamed;

/**
 * The modes of the timeline editors. Editing is the default mode.
 */
public final class EditorModes {

    public static final EditorMode EDIT = new EditorMode("edit");

    private EditorModes() {
    }

    /** The mode an editor starts in. */
    public static EditorMode defaultMode() {
        return EDIT;
    }
}
