package unnamed;

/**
 * Is handed the entries of a search index one by one: the path of the file each is for and its
 * data. Answering false stops the visit.
 */
public interface IndexVisitor {

    boolean visit(String path, byte[] data) throws InvalidIndexException;
}
