package unnamed;

/**
 * A node that can stand in a node chain.
 */
public interface ChainElement {
}
