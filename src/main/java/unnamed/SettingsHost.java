package unnamed;

/**
 * Holds the settings that selection settings are stored in, such as the application session or a panel registry.
 */
public interface SettingsHost {
}
