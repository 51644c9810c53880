/*
 * Library item for an image file, held as its library location, its path relative to that location
 * and a display name. It always shows the browser image icon and stands for itself under every
 * project manager.
 */
package unnamed;

/**
 * An image file found in a library location.
 */
public class ImageItem extends LibraryItem {
    private final LibraryLocation location;
    private final String relativePath;
    private final String displayName;

    protected ImageItem(final LibraryLocation location, final String relativePath, final String displayName) {
        this.location = location;
        this.relativePath = relativePath;
        this.displayName = displayName;
    }

    public static ImageItem create(final LibraryLocation location, final String relativePath, final String displayName) {
        return new ImageItem(location, relativePath, displayName);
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
        return "browser/image.svg";
    }

    /** The item describes a file of a location, the same for every project manager. */
    @Override
    public LibraryItem findCounterpart(final ProjectManager manager) {
        // Returns this same object without any lookup, so the result does not depend on which
        // manager is passed.
        return this;
    }

    @Override
    public String toString() {
        // The display name is also the string form, so code that prints an item shows that name.
        return displayName;
    }
}
