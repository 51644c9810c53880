package unnamed;

/**
 * A typed tree group's node in the tree (TypedTreeGroup.getTreeNode): the view a device answers
 * for itself, as BaseDevice2 does with its device view. Not the painted ramona.core.TreeNode.
 */
public interface TreeNode
{
}
