package unnamed;

import java.io.File;

/**
 * A resource known by its path: a file on disk or an entry of a package.
 */
public final class ResourceEntry {

    private final String path;

    private ResourceEntry(final String path) {
        this.path = path;
    }

    public static ResourceEntry fromFile(final File file) {
        return new ResourceEntry(file.getPath());
    }

    public String getPath() {
        return path;
    }

    /** The part of the name after its last dot, or "" when it has none. */
    public String getExtension() {
        final int slash = Math.max(path.lastIndexOf('/'), path.lastIndexOf(File.separatorChar));
        final int dot = path.lastIndexOf('.');
        return dot > slash ? path.substring(dot + 1) : "";
    }
}
