package unnamed;

/**
 * The primary form of a handle, seen as a node.
 */
public interface PrimaryNode {
}
