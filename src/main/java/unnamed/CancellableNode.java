package unnamed;

/**
 * A node whose work can be cancelled.
 */
public interface CancellableNode {
}
