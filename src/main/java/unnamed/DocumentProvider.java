package unnamed;

/**
 * Gives the document something belongs to.
 */
public interface DocumentProvider {
}
