package unnamed;

/**
 * The selected device, kept as a setting of a settings host. Nested device selections store theirs
 * under keys that refine PARENT_KEY.
 */
public abstract class DeviceSelection {

    public static final SettingKey PARENT_KEY = new SettingKey("device_selection", (SettingKey) null);

    protected final SettingsHost host;

    protected DeviceSelection(SettingsHost host) {
        this.host = host;
    }

    /** The key this selection is stored under. */
    public SettingKey getKey() {
        return PARENT_KEY;
    }

    public String getDisplayName() {
        return "Device";
    }


/** Called once by the module initializer, with the other selection kinds. */

public static void register() {


SelectionKinds.register(DeviceSelection.class);

}
}
