/*
 * Describes one plug-in entry as a fixed record. create passes all ten values straight to the
 * constructor, which stores them once, and the getters return them unchanged. The category and tag
 * lists are kept as passed, not copied, so a caller that changes them afterwards changes the item
 * too.
 */
package unnamed;

/**
 * A plug-in found in a plug-in file: categories, tags, kind, flags, vendor, whether it runs bridged, and its slots and channels.
 */
public class PluginEntryItem extends LibraryItem {
    private final LibraryLocation location;
    private final String relativePath;
    private final java.util.List categories;
    private final java.util.List tags;
    private final DeviceKind kind;
    private final int flags;
    private final String vendor;
    private final boolean bridged;
    private final int slots;
    private final int channels;

    protected PluginEntryItem(final LibraryLocation location, final String relativePath, final java.util.List categories, final java.util.List tags, final DeviceKind kind, final int flags, final String vendor, final boolean bridged, final int slots, final int channels) {
        this.location = location;
        this.relativePath = relativePath;
        this.categories = categories;
        this.tags = tags;
        this.kind = kind;
        this.flags = flags;
        this.vendor = vendor;
        this.bridged = bridged;
        this.slots = slots;
        this.channels = channels;
    }

    /**
     * The parameters follow the constructor's order. The adjacent ints flags, slots and channels,
     * and the Strings relativePath and vendor, can be swapped without a compile error.
     */
    public static PluginEntryItem create(final LibraryLocation location, final String relativePath, final java.util.List categories, final java.util.List tags, final DeviceKind kind, final int flags, final String vendor, final boolean bridged, final int slots, final int channels) {
        return new PluginEntryItem(location, relativePath, categories, tags, kind, flags, vendor, bridged, slots, channels);
    }

    /**
     * Returns the location given at creation under a different name, location, so a search for a
     * getLocation method will not find it.
     */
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

    public int getSlots() {
        return slots;
    }

    public int getChannels() {
        return channels;
    }

    /**
     * Every entry gets the same fixed icon path, whatever its kind, flags or bridging.
     */
    @Override
    public String getIconPath() {
        return "browser/plugin.svg";
    }

    /** The item describes a file of a location, the same for every project manager. */
    @Override
    public LibraryItem findCounterpart(final ProjectManager manager) {
        // Returns the same object and ignores the manager, so one item is shared across managers
        // rather than rebuilt for each.
        return this;
    }
}
