package unnamed;

/**
 * Collects the settings a section shows; listeners are told when they are made.
 */
public class SettingsBuilder extends ChangeSupport {
    private final java.util.List<Object> settings = new java.util.ArrayList<>();

    public void add(final Object setting) {
        settings.add(setting);
        fireValueChanged(this, setting, null);
    }

    public java.util.List<Object> getSettings() {
        return settings;
    }
}
