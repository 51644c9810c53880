/*
 * Holds the preset locations setting kept under a fixed key, shared through getInstance.
 */
package unnamed;

/**
 * The presets kept with projects.
 */
public class ProjectPresetLocations extends PresetLocationsSetting
{
    private static final ProjectPresetLocations INSTANCE = new ProjectPresetLocations();

    public static ProjectPresetLocations getInstance()
    {
        return INSTANCE;
    }

    public ProjectPresetLocations()
    {
        super( "project_APPD_preset_locations" );
    }

    /**
     * Returning false means no locations can be added.
     */
    @Override
    protected boolean allowsAdditions()
    {
        return false;
    }
}
