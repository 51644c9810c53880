package unnamed;

/**
 * The types of settings a property can hold.
 */
public final class SettingsTypes {

    /** The display settings of a device. */
    public static final SettingsTypes DEFAULT = new SettingsTypes("display_settings");

    private final String name;

    private SettingsTypes(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
