/*
 * Defines the setting with key user_defined_library_location and peer id 1327, shared through the
 * singleton INSTANCE. Its defaults come from SettingDefinition.DEFAULTS and its default class is
 * LibraryLocation; the setDefaults and reset overrides only delegate to super.
 */
package unnamed;

import java.util.List;

public class UserLibraryLocationSetting extends SettingDefinition {

    public static final UserLibraryLocationSetting INSTANCE = new UserLibraryLocationSetting();

    private UserLibraryLocationSetting() {
        super("user_defined_library_location", 1327);
    }

    /**
     * Lets subclasses reuse this behaviour under their own key and peer id.
     */
    protected UserLibraryLocationSetting(final String theKey,
                            final int thePeerId) {
        super(theKey, thePeerId);
    }

    @Override
    public void initDefaults() {
        // Uses the shared SettingDefinition.DEFAULTS list rather than one of its own.
        setDefaults(SettingDefinition.DEFAULTS);
    }

    @Override
    protected void setDefaults(final List theDefaults) {
        super.setDefaults(theDefaults);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getDefaultClass() {
        return LibraryLocation.class;
    }
}
