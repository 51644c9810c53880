/*
 * Four action and key id strings and one icon file name, shared as constants; the private
 * constructor blocks instantiation.
 */
package unnamed;

/**
 * Ids and icon of the project actions.
 */
public final class ProjectActions {

    public static final String CUT_ACTION = "cut_action";
    public static final String DELETE_KEY = "delete_key";
    public static final String ICON = "project.svg";
    public static final String PASTE_ACTION = "paste_action";
    public static final String SPLIT_KEY = "split_key";

    private ProjectActions() {
    }
}
