package unnamed;

/**
 * A path of a resource, with '/' between its parts; it need not exist on disk.
 */
public final class ResourcePath {

    private final String path;

    private ResourcePath(final String path) {
        this.path = path;
    }

    public static ResourcePath of(final String path) {
        return new ResourcePath(path);
    }

    public String getPath() {
        return path;
    }

    /** The last part of the path. */
    public String getName() {
        final int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /** The part of the name after its last dot, or "" when it has none. */
    public String getExtension() {
        final String name = getName();
        final int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** The path without its last part, or null when it has only one part. */
    public ResourcePath getParent() {
        final int slash = path.lastIndexOf('/');
        if (slash < 0) {
            return null;
        }
        return new ResourcePath(slash == 0 ? "/" : path.substring(0, slash));
    }

    /** The path of other taken relative to this one. */
    public ResourcePath resolve(final String other) {
        return new ResourcePath(path.endsWith("/") ? path + other : path + "/" + other);
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof ResourcePath && ((ResourcePath) o).path.equals(path);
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
