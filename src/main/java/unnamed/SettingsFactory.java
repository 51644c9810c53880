package unnamed;

/**
 * Type descriptor of the observable settings of a device node: it declares the settings-menu
 * flag, the note layout and the value field that the settings' references name.
 */
public class SettingsFactory extends DeviceNodeType implements RegistryType, SnapshotType, HistoryType, StoreType,
        LinksType, HolderType, GroupType {

    public static final SettingsFactory INSTANCE = new SettingsFactory("settings", 0);

    private Parameter3 settingsMenuShown;
    private Parameter3 mode;
    private Parameter3 value;

    protected SettingsFactory(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return SettingsNode.class;
    }

    public synchronized Parameter3 getSettingsMenuShownField() {
        if (settingsMenuShown == null)
            settingsMenuShown = new Parameter3("settings_menu_shown", 0, this, null, StorageMode.SHARED, "settings_menu_shown", false, 0);
        return settingsMenuShown;
    }

    public synchronized Parameter3 getModeField() {
        if (mode == null)
            mode = new Parameter3("mode", 0, this, null, StorageMode.SHARED, "mode", false, 0);
        return mode;
    }

    public synchronized Parameter3 getValueField() {
        if (value == null)
            value = new Parameter3("value", 0, this, null, StorageMode.SHARED, "value", false, 0);
        return value;
    }
}
