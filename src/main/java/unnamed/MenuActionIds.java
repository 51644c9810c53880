/*
 * String ids of the main menu's actions; a private constructor prevents instances.
 */
package unnamed;

/**
 * Ids of the actions in the main menu.
 */
public final class MenuActionIds {

    public static final String CLOSE = "close";
    public static final String IMPORT = "import";
    public static final String NEW = "new";
    public static final String OPEN = "open";
    /**
     * MenuBar makes this id's item open a list of recent documents rather than run its binding.
     */
    public static final String OPEN_RECENT = "open_recent";
    public static final String PREFERENCES = "preferences";
    public static final String SAVE = "save";
    public static final String SELECT = "select";

    private MenuActionIds() {
    }
}
