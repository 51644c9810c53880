package unnamed;

/**
 * A file as a file system names it: its path.
 */
public final class FileRef {

    private final String path;

    public FileRef(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FileRef && ((FileRef) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
