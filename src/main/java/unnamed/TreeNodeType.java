package unnamed;

/**
 * The type of a tree node.
 */
public interface TreeNodeType
{
}
