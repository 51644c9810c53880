/*
 * Holds one shared preset-folder setting, made when the class loads and keyed by the name passed
 * to PresetLocationsSetting.
 */
package unnamed;

/**
 * Preset folders outside the library.
 */
public class ExternalPresetLocations extends PresetLocationsSetting
{
    private static final ExternalPresetLocations INSTANCE = new ExternalPresetLocations();

    public static ExternalPresetLocations getInstance()
    {
        return INSTANCE;
    }

    /**
     * Public, so instances beyond the shared one can be made, each with the same key.
     */
    public ExternalPresetLocations()
    {
        super( "external_APPD_preset_locations" );
    }
}
