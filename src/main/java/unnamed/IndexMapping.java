package unnamed;

/**
 * Maps lane indexes onto keys.
 */
public interface IndexMapping {
}
