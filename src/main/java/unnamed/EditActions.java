/*
 * Holds shared ActionDef constants, each built from an id string, no category and false. The first
 * eleven are the undo, clipboard, selection and zoom commands, and the last three are the
 * file-browser open, duplicate and paste commands. The private constructor keeps the class from
 * being instantiated.
 */
package unnamed;

/**
 * The edit actions that every view offers, and the ids of the edit commands of file browsers.
 */
public final class EditActions
{
    public static final ActionDef undoAction = new ActionDef("undo", (ActionCategory) null, false);

    public static final ActionDef redoAction = new ActionDef("redo", (ActionCategory) null, false);

    public static final ActionDef cutAction = new ActionDef("cut", (ActionCategory) null, false);

    public static final ActionDef copyAction = new ActionDef("copy", (ActionCategory) null, false);

    public static final ActionDef pasteAction = new ActionDef("paste", (ActionCategory) null, false);

    public static final ActionDef deleteAction = new ActionDef("delete", (ActionCategory) null, false);

    /**
     * Its id "duplicate" differs from DUPLICATE's "duplicate_item", so the general and
     * file-browser duplicate commands stay distinct.
     */
    public static final ActionDef duplicateAction = new ActionDef("duplicate", (ActionCategory) null, false);

    public static final ActionDef selectAllAction = new ActionDef("select_all", (ActionCategory) null, false);

    public static final ActionDef selectNoneAction = new ActionDef("select_none", (ActionCategory) null, false);

    public static final ActionDef zoomInAction = new ActionDef("zoom_in", (ActionCategory) null, false);

    public static final ActionDef zoomOutAction = new ActionDef("zoom_out", (ActionCategory) null, false);

    public static final ActionDef OPEN = new ActionDef("open", (ActionCategory) null, false);

    public static final ActionDef DUPLICATE = new ActionDef("duplicate_item", (ActionCategory) null, false);

    /**
     * Its id "paste_item" keeps it apart from pasteAction's "paste".
     */
    public static final ActionDef PASTE = new ActionDef("paste_item", (ActionCategory) null, false);

    private EditActions()
    {
    }
}
