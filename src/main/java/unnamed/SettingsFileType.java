package unnamed;

/**
 * Marks the file types of settings of the program or of a device.
 */
public interface SettingsFileType {
}
