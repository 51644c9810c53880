package unnamed;

/**
 * Scans the content folders for library files.
 */
public interface ContentScanner {
}
