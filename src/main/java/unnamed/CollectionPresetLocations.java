/*
 * A shared preset-locations setting stored under a fixed key that refuses additions.
 */
package unnamed;

/**
 * The presets of the user's collections.
 */
public class CollectionPresetLocations extends PresetLocationsSetting
{
    private static final CollectionPresetLocations INSTANCE = new CollectionPresetLocations();

    public static CollectionPresetLocations getInstance()
    {
        return INSTANCE;
    }

    public CollectionPresetLocations()
    {
        super( "collection_APPD_preset_locations" );
    }

    @Override
    protected boolean allowsAdditions()
    {
        // Always false, so this setting never allows added locations.
        return false;
    }
}
