package unnamed;

import java.io.File;

/**
 * A library source that is a folder on disk (a local folder, or the root of an opened archive),
 * made for its location in the library settings.
 */
public class FolderSource extends LibrarySource {
    private final File folder;
    private final SourceLocation location;

    public FolderSource(final File folder, final SourceLocation location) {
        this.folder = folder;
        this.location = location;
    }

    public SourceLocation getLocation() {
        return location;
    }

    /** The folder itself is the root of the source. */
    @Override
    public File getRoot() {
        return folder;
    }

    @Override
    public boolean contains(final File file) {
        for (File f = file.getAbsoluteFile(); f != null; f = f.getParentFile()) {
            if (f.equals(folder.getAbsoluteFile())) {
                return true;
            }
        }
        return false;
    }
}
