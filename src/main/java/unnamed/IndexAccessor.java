package unnamed;

/**
 * Gives the entries of a search index to a visitor; answers whether all were visited.
 */
public interface IndexAccessor {

    boolean query(IndexVisitor visitor) throws InvalidIndexException;
}
