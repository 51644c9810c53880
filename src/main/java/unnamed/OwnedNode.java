package unnamed;

/**
 * A node with an owner.
 */
public interface OwnedNode {
}
