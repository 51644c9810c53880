package unnamed;

import com.drarovan.flt.document.file.LocalFileLocation;

/**
 * The file a file overview last opened, by its path.
 */
public class FileLocationRef {
    private final String path;

    public FileLocationRef(final String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** The local location of the file, or null when the path names none. */
    public LocalFileLocation toPath() {
        return path == null || path.isEmpty() ? null : new LocalFileLocation(path);
    }
}
