package unnamed;

/**
 * Marks the file types of the settings of a project.
 */
public interface ProjectSettingsFileType {
}
