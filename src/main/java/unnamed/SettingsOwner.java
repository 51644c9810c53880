package unnamed;

/**
 * An object that holds observable settings.
 */
public interface SettingsOwner {
}
