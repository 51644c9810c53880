package unnamed;

/**
 * A zip file found in a library location.
 */
public class ZipItem extends LibraryItem {
    private final LibraryLocation location;
    private final String relativePath;
    private final String displayName;

    protected ZipItem(final LibraryLocation location, final String relativePath, final String displayName) {
        this.location = location;
        this.relativePath = relativePath;
        this.displayName = displayName;
    }

    public static ZipItem create(final LibraryLocation location, final String relativePath, final String displayName) {
        return new ZipItem(location, relativePath, displayName);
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

    @Override
    public String getIconPath() {
        return "browser/zip.svg";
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
