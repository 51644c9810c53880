package unnamed;

public class ProjectActions {
    public static final ProjectActions CUT_ACTION = new ProjectActions();
    public static final ProjectActions DELETE_KEY = new ProjectActions();
    public static final ProjectActions ICON = new ProjectActions();
    public static final ProjectActions PASTE_ACTION = new ProjectActions();
    public static final ProjectActions SPLIT_KEY = new ProjectActions();
}
