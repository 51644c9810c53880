package unnamed;

/**
 * Marker for the entries a test client describes itself with, such as its boolean options.
 */
public interface TestEntry {
}
