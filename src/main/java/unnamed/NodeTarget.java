package unnamed;

/**
 * A node as the target of a core node.
 */
public interface NodeTarget {
}
