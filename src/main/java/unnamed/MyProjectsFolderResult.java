package unnamed;

/**
 * The folder of the browser that lists the user's projects.
 */
public class MyProjectsFolderResult extends FolderView implements FolderResult {

    public MyProjectsFolderResult() {
        setName("My Projects");
    }
}
