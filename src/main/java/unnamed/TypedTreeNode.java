package unnamed;

/**
 * A node of the layout tree seen through its model type; a tree node's typed node is the nearest
 * one above it.
 */
public interface TypedTreeNode
{
}
