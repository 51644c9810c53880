package unnamed;

/**
 * Marks the file types of archives whose files can be extracted to be read.
 */
public interface ExtractableFileType {
}
