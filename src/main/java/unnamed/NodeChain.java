package unnamed;

/**
 * The chain of nodes a curve node belongs to (its parent group): its nodes in order.
 */
public interface NodeChain {

    /** The place of the node in the chain, or -1 when the chain does not hold it. */
    int indexOfNode(ChainElement node);

    /** The node at the place. */
    Object nodeAt(int index);
}
