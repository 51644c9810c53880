package unnamed;

import java.io.File;

/**
 * A file as the file browser and its filters see it: the file, and its path as shown.
 */
public class FileEntry {

    private final File file;
    private final String path;

    public FileEntry(File file, String path) {
        this.file = file;
        this.path = path;
    }

    public FileEntry(File file) {
        this(file, file.getPath());
    }

    public File getFile() {
        return file;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return path;
    }
}
