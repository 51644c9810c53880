package unnamed;

/**
 * Preset folders searched in addition to the file sources.
 */
public class ExtraPresetLocations extends PresetLocationsSetting
{
    private static final ExtraPresetLocations INSTANCE = new ExtraPresetLocations();

    public static ExtraPresetLocations getInstance()
    {
        return INSTANCE;
    }

    public ExtraPresetLocations()
    {
        super( "extra_APPD_preset_locations" );
    }
}
