/*
 * Holds a built-in device preset found in a library location as fixed values set once by the
 * constructor: the location, a path within it, a display name, the device kind and the preset
 * name.
 */
package unnamed;

/**
 * A preset of a built-in device found in a library location.
 */
public class NativeDeviceItem extends LibraryItem {
    private final LibraryLocation location;
    private final String relativePath;
    private final String displayName;
    private final DeviceKind kind;
    private final String presetName;

    protected NativeDeviceItem(final LibraryLocation location, final String relativePath, final String displayName, final DeviceKind kind, final String presetName) {
        this.location = location;
        this.relativePath = relativePath;
        this.displayName = displayName;
        this.kind = kind;
        this.presetName = presetName;
    }

    /**
     * Only calls the protected constructor, so every argument is stored exactly as passed.
     */
    public static NativeDeviceItem create(final LibraryLocation location, final String relativePath, final String displayName, final DeviceKind kind, final String presetName) {
        return new NativeDeviceItem(location, relativePath, displayName, kind, presetName);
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

    public String getPresetName() {
        return presetName;
    }

    @Override
    public String getIconPath() {
        // Every instance returns the same icon path, whatever its kind or preset.
        return "browser/device.svg";
    }

    /** The item describes a file of a location, the same for every project manager. */
    @Override
    public LibraryItem findCounterpart(final ProjectManager manager) {
        return this;
    }

    @Override
    public String toString() {
        // Text views that print the item show its display name.
        return displayName;
    }
}
