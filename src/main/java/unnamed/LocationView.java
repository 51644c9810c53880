package unnamed;

/**
 * The view of the folders of one kind that a plug-in entry has.
 */
public class LocationView extends LocationViewBase {

    private final PluginEntry entry;

    protected LocationView(PluginEntry entry, LocationType locationType) {
        super(locationType);
        this.entry = entry;
    }

    public static LocationView create(PluginEntry entry, LocationType locationType) {
        return new LocationView(entry, locationType);
    }

    public PluginEntry getEntry() {
        return entry;
    }
}
