/*
 * Keeps one shared preset-locations setting under its storage key, which getInstance returns; the
 * public constructor can still make further instances.
 */
package unnamed;

/**
 * The folders the user keeps presets in.
 */
public class UserPresetLocations extends PresetLocationsSetting
{
    private static final UserPresetLocations INSTANCE = new UserPresetLocations();

    public static UserPresetLocations getInstance()
    {
        return INSTANCE;
    }

    public UserPresetLocations()
    {
        super( "user_APPD_preset_locations" );
    }
}
