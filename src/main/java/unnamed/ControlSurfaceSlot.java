/*
 * Abstract control-surface slot identified by a non-empty name and an index, which finds its
 * settings among the application's controller preferences by slot name. The lookup runs on the UI
 * thread the first time the settings or the settings index are requested, and its result is cached
 * for all later calls. BoG reaches through those settings to the console host's root.
 */
package unnamed;

import java.util.List;

import com.drarovan.base.sound.MidiPitchConverter;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.prefs.ProfileDevice;

public abstract class ControlSurfaceSlot extends ControlSurfaceBase
{
    /**
     * Set before the search starts, so the preferences are scanned once even when no entry
     * matches; no shown code resets it, so later changes to the preferences are not seen.
     */
    private boolean settingsLoaded = false;
    private ProfileDevice settings = null;
    /**
     * Position of name within the matched entry's slot names, or -1 when no entry matched.
     */
    private int settingsIndex;
    private final String name;
    private final int index;

    protected ControlSurfaceSlot(String name, int index)
    {
        assert ControllerAssertions.check(!name.isEmpty());
        // Asserts that the index passes MidiPitchConverter.isValidChannel.
        assert ControllerAssertions.check(MidiPitchConverter.isValidChannel(index));
        this.name = name;
        this.index = index;
    }

    public int getIndex()
    {
        return index;
    }

    public abstract ControllerEventHandler createEventHandler();

    /**
     * The control surface the slot's settings run: the root object of their console's host, which
     * the application attaches to its window; null while the settings run in no console.
     */
    public com.drarovan.flt.control_surface.proxy.ControlSurfaceObject BoG()
    {
        final ProfileDevice profile = getControlSurfaceSettings();
        final ControlSurfaceContext console = profile != null ? profile.getConsole() : null;
        return console != null ? console.getHost().getRoot() : null;
    }

    @Override
    public ProfileDevice getControlSurfaceSettings()
    {
        assert ControllerAssertions.check(Ui.get().isCurrent());

        refreshSettings();

        return settings;
    }

    public int getSettingsIndex()
    {
        assert ControllerAssertions.check(Ui.get().isCurrent());

        refreshSettings();

        return settingsIndex;
    }

    // Looks up, once, the settings entry whose slot names contain this slot's name.
    private void refreshSettings()
    {
        assert ControllerAssertions.check(Ui.get().isCurrent());

        if(!settingsLoaded) {
            settingsLoaded = true;

            // Entries are tried in preference order and the first whose slot names include name
            // wins; for slot names A and B and name B, settingsIndex becomes 1.
            for(ProfileDevice profileDevice : (List<ProfileDevice>)StudioApplication.getInstance().getPreferences()
                    .getControllerPreferences().getControllerSettings())
            {
                String[] slotNames = profileDevice.getSlotNames();
                int slotIndex = -1;
                for(int slot = 0; slot < slotNames.length; ++slot) {
                    if(slotNames[slot].equals(name)) {
                        slotIndex = slot;
                        break;
                    }
                }
                if(slotIndex >= 0) {
                    settings = profileDevice;
                    settingsIndex = slotIndex;
                    return;
                }
            }

            // Reached only when no entry matched; settings stays null.
            settingsIndex = -1;
        }
    }

}
