package unnamed;

/**
 * A project file that the file factory made.
 */
public interface ProjectFile {
}
