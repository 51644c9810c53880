package unnamed;

/**
 * Element marker that adds no members.
 */
public interface IndexedNode extends Element {
    /** The entry of the index that this node stands for. */
    com.drarovan.ramona.core.Entry getEntry();

    /** The indexer that scores this node's words. */
    Indexer getIndexer();
}
