/*
 * Describes one grid device preset as a library item: the location and relative path of its file,
 * its display name, kind and preset id, all fixed at construction and returned unchanged by the
 * getters.
 */
package unnamed;

/**
 * A preset of a grid device found in a library location.
 */
public class GridDeviceItem extends LibraryItem {
    private final LibraryLocation location;
    private final String relativePath;
    private final String displayName;
    private final DeviceKind kind;
    private final Object presetId;

    protected GridDeviceItem(final LibraryLocation location, final String relativePath, final String displayName, final DeviceKind kind, final Object presetId) {
        this.location = location;
        this.relativePath = relativePath;
        this.displayName = displayName;
        this.kind = kind;
        this.presetId = presetId;
    }

    /**
     * Does no checks; null arguments are stored as given.
     */
    public static GridDeviceItem create(final LibraryLocation location, final String relativePath, final String displayName, final DeviceKind kind, final Object presetId) {
        return new GridDeviceItem(location, relativePath, displayName, kind, presetId);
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

    public DeviceKind getKind() {
        return kind;
    }

    public Object getPresetId() {
        return presetId;
    }

    /**
     * Every grid device item shows the same browser icon, whatever its kind.
     */
    @Override
    public String getIconPath() {
        return "browser/grid.svg";
    }

    /** The item describes a file of a location, the same for every project manager. */
    @Override
    public LibraryItem findCounterpart(final ProjectManager manager) {
        return this;
    }

    /**
     * The display name serves as the text form, so lists that print items show the name.
     */
    @Override
    public String toString() {
        return displayName;
    }
}
