package unnamed;

/**
 * A relative path inside a file system or archive, its parts joined by '/' ("a/b/c.txt"). The
 * empty path stands for the root.
 */
public final class ZipPath {

    public static final ZipPath ROOT = new ZipPath("");
    public static final ZipPath EMPTY = ROOT;

    private final String path;

    private ZipPath(String path) {
        this.path = path;
    }

    /**
     * The path of the text; '\' counts as '/', and empty parts, "." and leading or trailing '/'
     * are dropped.
     */
    public static ZipPath of(String text) {
        final StringBuilder sb = new StringBuilder();
        for (String part : text.replace('\\', '/').split("/")) {
            if (part.isEmpty() || part.equals("."))
                continue;
            if (sb.length() > 0)
                sb.append('/');
            sb.append(part);
        }
        return sb.length() == 0 ? ROOT : new ZipPath(sb.toString());
    }

    /**
     * Like of, but a path that climbs out with ".." is refused.
     */
    public static ZipPath parse(String text) {
        final ZipPath result = of(text);
        if (result.path.equals("..") || result.path.startsWith("../") || result.path.contains("/../")
                || result.path.endsWith("/.."))
            throw new IllegalArgumentException("Invalid path " + text);
        return result;
    }

    public boolean isRoot() {
        return path.isEmpty();
    }

    public String getPath() {
        return path;
    }

    public String getPathString() {
        return path;
    }

    /**
     * The path one level up; null for the root.
     */
    public ZipPath getParent() {
        if (isRoot())
            return null;
        final int i = path.lastIndexOf('/');
        return i < 0 ? ROOT : new ZipPath(path.substring(0, i));
    }

    public ZipPath resolve(String relative) {
        return isRoot() ? of(relative) : of(path + "/" + relative);
    }

    /**
     * The rest of this path below ancestor; "a/b/c" relative to "a" is "b/c".
     */
    public ZipPath relativize(ZipPath ancestor) {
        if (ancestor.isRoot())
            return this;
        if (path.equals(ancestor.path))
            return EMPTY;
        if (!path.startsWith(ancestor.path + "/"))
            throw new IllegalArgumentException(ancestor + " is not a parent of " + this);
        return new ZipPath(path.substring(ancestor.path.length() + 1));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ZipPath && ((ZipPath) o).path.equals(path);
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
