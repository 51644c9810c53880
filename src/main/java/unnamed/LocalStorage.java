package unnamed;

import java.io.File;

/**
 * The storage of files on a local disk, named by the root of its file system; files inside
 * archives are in the archive's storage instead.
 */
public final class LocalStorage {
    private final File root;

    private LocalStorage(final File root) {
        this.root = root;
    }

    /** The local storage the file lies on. */
    public static LocalStorage forFile(final File file) {
        File root = file.getAbsoluteFile();
        while (root.getParentFile() != null) {
            root = root.getParentFile();
        }
        return new LocalStorage(root);
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof LocalStorage && ((LocalStorage) other).root.equals(root);
    }

    @Override
    public int hashCode() {
        return root.hashCode();
    }
}
