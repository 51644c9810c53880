package unnamed.facet;

/**
 * A parameter node seen as an item of the tree (AbstractParameter3.getTreeItem). Not unnamed.TreeItem, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface TreeItem
{
}
