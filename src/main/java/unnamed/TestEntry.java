package unnamed;

/**
 * TODO
 */
public interface TestEntry {
}
