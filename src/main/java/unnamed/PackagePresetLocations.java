/*
 * Gives one shared setting, stored under a fixed key, for the preset locations of installed
 * packages.
 */
package unnamed;

/**
 * The presets of installed packages.
 */
public class PackagePresetLocations extends PresetLocationsSetting
{
    private static final PackagePresetLocations INSTANCE = new PackagePresetLocations();

    public static PackagePresetLocations getInstance()
    {
        return INSTANCE;
    }

    public PackagePresetLocations()
    {
        super( "package_APPD_preset_locations" );
    }

    /**
     * Answers false, so this setting takes no added locations.
     */
    @Override
    protected boolean allowsAdditions()
    {
        return false;
    }
}
