package unnamed;

import java.io.File;

/**
 * The key an index entry is kept under: the absolute path of the file it was read from.
 */
public final class SourceKey {

    private final String path;

    private SourceKey(String path) {
        this.path = path;
    }

    public static SourceKey of(File location) {
        return new SourceKey(location.getAbsolutePath());
    }

    /** The key of a file location: its file's. */
    public static SourceKey of(com.drarovan.flt.document.file.LocalFileLocation location) {
        return of(location.getFile());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SourceKey && ((SourceKey) o).path.equals(path);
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
