package unnamed;

/**
 * Marks the file types of the program's own module archives.
 */
public interface DrarovanModuleFormat {
}
