package unnamed;

/**
 * A collection that search results can be added to.
 */
public interface ResultCollection {
    String getName();
}
