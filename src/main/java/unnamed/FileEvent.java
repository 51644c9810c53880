package unnamed;

/**
 * Tells that a file was chosen to be opened: its path.
 */
public class FileEvent {
    private final String path;

    public FileEvent(final String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
