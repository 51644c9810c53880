package unnamed;

/**
 * Told when a group of settings changes.
 */
public interface SettingsListener {
}
