package unnamed;

/**
 * Handles the index data of one entry of a search index.
 */
public interface IndexHandler {
}
