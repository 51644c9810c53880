/*
 * Preset-location setting stored under the name "system_APPD_preset_locations" and reached through
 * a shared instance. allowsAdditions reports that it allows no additions.
 */
package unnamed;

public class SystemPresetLocations extends PresetLocationsSetting
{
    private static final SystemPresetLocations INSTANCE = new SystemPresetLocations();

    public static SystemPresetLocations getInstance()
    {
        return INSTANCE;
    }

    public SystemPresetLocations()
    {
        super( "system_APPD_preset_locations" );
    }

    @Override
    protected boolean allowsAdditions()
    {
        return false;
    }
}
