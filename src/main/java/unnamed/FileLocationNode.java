package unnamed;

/**
 * Where a referenced file lies on this machine, as the path text the user sees.
 */
public class FileLocationNode extends BaseObject {

    private String path = "";

    public String getPathText() {
        return path;
    }

    public void setPathText(String path) {
        this.path = path == null ? "" : path;
    }
}
