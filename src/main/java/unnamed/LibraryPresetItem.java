package unnamed;

/**
 * A device preset found in a library location: the kinds of device it is for and makes, its id,
 * its tags and its metadata.
 */
public class LibraryPresetItem extends LibraryItem implements PresetItem {
    private final LibraryLocation location;
    private final String relativePath;
    private final String displayName;
    private final DeviceKind kind;
    private final DeviceKind targetKind;
    private final String presetId;
    private final String[] tags;
    private final Object metadata;

    protected LibraryPresetItem(final LibraryLocation location, final String relativePath, final String displayName, final DeviceKind kind, final DeviceKind targetKind, final String presetId, final String[] tags, final Object metadata) {
        this.location = location;
        this.relativePath = relativePath;
        this.displayName = displayName;
        this.kind = kind;
        this.targetKind = targetKind;
        this.presetId = presetId;
        this.tags = tags != null ? tags.clone() : new String[0];
        this.metadata = metadata;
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

    public String getPresetId() {
        return presetId;
    }

    public String[] getTags() {
        return tags.clone();
    }

    public Object getMetadata() {
        return metadata;
    }

    @Override
    public String getIconPath() {
        return kind != null ? DeviceIcons.getDevicePresetIconPath(kind) : "browser/preset.svg";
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
