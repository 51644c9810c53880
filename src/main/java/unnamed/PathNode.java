package unnamed;

/**
 * A node that paths through the model pass. It adds no members of its own.
 */
public interface PathNode {
}
