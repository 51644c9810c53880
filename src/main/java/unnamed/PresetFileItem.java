/*
 * Describes one preset file in a library location: where it sits, the name it is shown by, the
 * width and height of its preview and the kind of device it belongs to. Every value is fixed at
 * construction and only read back afterwards. The item is its own counterpart for any project
 * manager, and its text form is its display name.
 */
package unnamed;

/**
 * An instrument preset file found in a library location, with the size of its preview.
 */
public class PresetFileItem extends LibraryItem {
    private final LibraryLocation location;
    private final String relativePath;
    private final String displayName;
    private final int width;
    private final int height;
    private final DeviceKind kind;

    /**
     * Protected, so code outside the package and its subclasses builds items through create.
     */
    protected PresetFileItem(final LibraryLocation location, final String relativePath, final String displayName, final int width, final int height, final DeviceKind kind) {
        this.location = location;
        this.relativePath = relativePath;
        this.displayName = displayName;
        this.width = width;
        this.height = height;
        this.kind = kind;
    }

    /**
     * Passes every argument to the constructor unchanged.
     */
    public static PresetFileItem create(final LibraryLocation location, final String relativePath, final String displayName, final int width, final int height, final DeviceKind kind) {
        return new PresetFileItem(location, relativePath, displayName, width, height, kind);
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

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public DeviceKind getKind() {
        return kind;
    }

    @Override
    public String getIconPath() {
        // The same icon path for every preset file item, whatever its device kind.
        return "browser/preset.svg";
    }

    /** The item describes a file of a location, the same for every project manager. */
    @Override
    public LibraryItem findCounterpart(final ProjectManager manager) {
        return this;
    }

    @Override
    public String toString() {
        // Lists and logs that print the item show its display name.
        return displayName;
    }
}
