package unnamed;

/**
 * Scans the locations of a library and makes entries for the records it finds.
 */
public interface LibraryScanner {
}
