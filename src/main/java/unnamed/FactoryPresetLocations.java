/*
 * A preset location list, under the settings key passed to its superclass, that hands out one
 * shared instance through getInstance and refuses additions.
 */
package unnamed;

/**
 * The presets that come with the application.
 */
public class FactoryPresetLocations extends PresetLocationsSetting
{
    private static final FactoryPresetLocations INSTANCE = new FactoryPresetLocations();

    public static FactoryPresetLocations getInstance()
    {
        return INSTANCE;
    }

    public FactoryPresetLocations()
    {
        super( "factory_APPD_preset_locations" );
    }

    @Override
    protected boolean allowsAdditions()
    {
        return false;
    }
}
