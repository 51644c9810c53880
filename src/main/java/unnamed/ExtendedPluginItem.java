/*
 * Holds a plug-in's library entry as fixed values: create and the protected constructor store the
 * location, relative path and extended description, and each getter returns its field as stored.
 * The category and tag lists are kept as the references passed in, not copied. The icon path is a
 * constant shared by every item, and findCounterpart returns the item itself.
 */
package unnamed;

/**
 * A plug-in found by its extended description: categories, tags, kind, flags, vendor, whether it runs bridged, its id and version.
 */
public class ExtendedPluginItem extends LibraryItem {
    /**
     * The library location the item belongs to; getSource returns it.
     */
    private final LibraryLocation location;
    private final String relativePath;
    /**
     * Stored as given, so the list a caller passes in is the one getCategories returns.
     */
    private final java.util.List categories;
    private final java.util.List tags;
    private final DeviceKind kind;
    /**
     * Kept as a plain int; nothing in this class reads its bits.
     */
    private final int flags;
    private final String vendor;
    private final boolean bridged;
    private final String uuid;
    private final String version;

    protected ExtendedPluginItem(final LibraryLocation location, final String relativePath, final java.util.List categories, final java.util.List tags, final DeviceKind kind, final int flags, final String vendor, final boolean bridged, final String uuid, final String version) {
        this.location = location;
        this.relativePath = relativePath;
        this.categories = categories;
        this.tags = tags;
        this.kind = kind;
        this.flags = flags;
        this.vendor = vendor;
        this.bridged = bridged;
        this.uuid = uuid;
        this.version = version;
    }

    /**
     * Only forwards to the constructor; it adds no checks, so null or empty values are stored as
     * they come.
     */
    public static ExtendedPluginItem create(final LibraryLocation location, final String relativePath, final java.util.List categories, final java.util.List tags, final DeviceKind kind, final int flags, final String vendor, final boolean bridged, final String uuid, final String version) {
        return new ExtendedPluginItem(location, relativePath, categories, tags, kind, flags, vendor, bridged, uuid, version);
    }

    public LibraryLocation getSource() {
        return location;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public java.util.List getCategories() {
        return categories;
    }

    public java.util.List getTags() {
        return tags;
    }

    public DeviceKind getKind() {
        return kind;
    }

    public int getFlags() {
        return flags;
    }

    public String getVendor() {
        return vendor;
    }

    public boolean isBridged() {
        return bridged;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Fixed for every item, whatever its kind, flags or bridged state.
     */
    @Override
    public String getIconPath() {
        return "browser/plugin.svg";
    }

    /** The item describes a file of a location, the same for every project manager. */
    @Override
    public LibraryItem findCounterpart(final ProjectManager manager) {
        return this;
    }
}
