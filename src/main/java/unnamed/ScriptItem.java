/*
 * An immutable library item for a controller script. The static factory stores its location,
 * relative path, display name and metadata, and the getters hand them back unchanged. The display
 * name also serves as toString. The icon path is a fixed resource string. findCounterpart returns
 * this same instance for any manager given.
 */
package unnamed;

/**
 * A controller script found in a library location, with its resolved metadata.
 */
public class ScriptItem extends LibraryItem {
    private final LibraryLocation location;
    private final String relativePath;
    private final String displayName;
    private final Object metadata;

    /**
     * Protected so subclasses can reuse it; other callers go through create, which adds nothing
     * beyond calling it.
     */
    protected ScriptItem(final LibraryLocation location, final String relativePath, final String displayName, final Object metadata) {
        this.location = location;
        this.relativePath = relativePath;
        this.displayName = displayName;
        this.metadata = metadata;
    }

    public static ScriptItem create(final LibraryLocation location, final String relativePath, final String displayName, final Object metadata) {
        return new ScriptItem(location, relativePath, displayName, metadata);
    }

    public LibraryLocation getSource() {
        return location;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Returned as stored, with no type check, so callers must cast it to what they expect.
     */
    public Object getMetadata() {
        return metadata;
    }

    @Override
    public String getIconPath() {
        return "browser/script.svg";
    }

    /** The item describes a file of a location, the same for every project manager. */
    @Override
    public LibraryItem findCounterpart(final ProjectManager manager) {
        return this;
    }

    @Override
    public String toString() {
        return displayName;
    }
}
