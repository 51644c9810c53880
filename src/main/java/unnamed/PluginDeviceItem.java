/*
 * Records one plug-in device preset from a library location as a read-only library item. Every
 * value is given once, through create or the protected constructor, and is only read back
 * afterwards; the item holds no other state. It shows by its display name, uses one fixed browser
 * icon, and answers itself as its own counterpart.
 */
package unnamed;

/**
 * A preset of a plug-in device found in a library location, with its resolved metadata.
 */
public class PluginDeviceItem extends LibraryItem {
    private final LibraryLocation location;
    private final String relativePath;
    private final String displayName;
    private final DeviceKind kind;
    /**
     * The plug-in id and the metadata are kept as plain objects, so callers must cast them to the
     * type they expect.
     */
    private final Object pluginId;
    private final String presetName;
    private final Object metadata;

    protected PluginDeviceItem(final LibraryLocation location, final String relativePath, final String displayName, final DeviceKind kind, final Object pluginId, final String presetName, final Object metadata) {
        this.location = location;
        this.relativePath = relativePath;
        this.displayName = displayName;
        this.kind = kind;
        this.pluginId = pluginId;
        this.presetName = presetName;
        this.metadata = metadata;
    }

    /**
     * The factory only forwards to the constructor, and subclasses can still use the protected
     * constructor directly.
     */
    public static PluginDeviceItem create(final LibraryLocation location, final String relativePath, final String displayName, final DeviceKind kind, final Object pluginId, final String presetName, final Object metadata) {
        return new PluginDeviceItem(location, relativePath, displayName, kind, pluginId, presetName, metadata);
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

    public Object getPluginId() {
        return pluginId;
    }

    public String getPresetName() {
        return presetName;
    }

    public Object getMetadata() {
        return metadata;
    }

    @Override
    public String getIconPath() {
        // Every plug-in preset item shows the same icon, whatever its kind or plug-in.
        return "browser/plugin.svg";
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
