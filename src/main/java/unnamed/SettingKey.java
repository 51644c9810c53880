package unnamed;

/**
 * The key a selection setting is stored under: a selection kind nested under a parent key, kept
 * in a setting scope.
 */
public class SettingKey extends SelectionKind {

    private final SettingScope settingScope;

    public SettingKey(String name, SettingScope settingScope) {
        this(name, null, settingScope);
    }

    public SettingKey(String name, SettingKey parent) {
        this(name, parent, parent != null ? parent.getSettingScope() : null);
    }

    public SettingKey(String name, SettingKey parent, SettingScope settingScope) {
        super(name, parent);
        this.settingScope = settingScope;
    }

    public SettingScope getSettingScope() {
        return settingScope;
    }
}
