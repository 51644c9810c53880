package unnamed;

/**
 * A plug-in reference found in a library location, with the number of slots of the plug-in.
 */
public class PluginItem extends LibraryItem {
    private final LibraryLocation location;
    private final String relativePath;
    private final String displayName;
    private final int slots;

    protected PluginItem(final LibraryLocation location, final String relativePath, final String displayName, final int slots) {
        this.location = location;
        this.relativePath = relativePath;
        this.displayName = displayName;
        this.slots = slots;
    }

    public static PluginItem create(final LibraryLocation location, final String relativePath, final String displayName, final int slots) {
        return new PluginItem(location, relativePath, displayName, slots);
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

    public int getSlots() {
        return slots;
    }

    @Override
    public String getIconPath() {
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
