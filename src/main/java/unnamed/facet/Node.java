package unnamed.facet;

/**
 * A header widget seen as a node (AbstractCoreNode.copyAsNode: its descriptor). Not unnamed.Node, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface Node
{
}
