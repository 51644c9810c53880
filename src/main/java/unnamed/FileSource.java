package unnamed;

/**
 * Something that is read from a file the application registers.
 */
public interface FileSource {
}
