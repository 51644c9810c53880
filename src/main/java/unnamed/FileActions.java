/*
 * Declares each action as a constant made from its id string, with no category and a false flag;
 * the private constructor stops instances being made.
 */
package unnamed;

/**
 * The file actions of documents and file browsers.
 */
public final class FileActions
{
    public static final ActionDef closeAction = new ActionDef("close", (ActionCategory) null, false);

    public static final ActionDef saveAction = new ActionDef("save", (ActionCategory) null, false);

    public static final ActionDef saveAsAction = new ActionDef("save_as", (ActionCategory) null, false);

    public static final ActionDef saveAsTemplateAction = new ActionDef("save_as_template", (ActionCategory) null, false);

    /**
     * The file browser's row menus add OPEN_FILE and USE_SELECTION after the open and duplicate
     * edit actions.
     */
    public static final ActionDef OPEN_FILE = new ActionDef("open_file", (ActionCategory) null, false);

    public static final ActionDef USE_SELECTION = new ActionDef("use_selection", (ActionCategory) null, false);

    public static final ActionDef REVEAL_FILES = new ActionDef("reveal_files", (ActionCategory) null, false);

    public static final ActionDef SHOW_FILE = new ActionDef("show_file", (ActionCategory) null, false);

    private FileActions()
    {
    }
}
