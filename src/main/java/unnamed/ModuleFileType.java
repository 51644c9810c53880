package unnamed;

/**
 * Marks the file types of modules of the module grid.
 */
public interface ModuleFileType {
}
