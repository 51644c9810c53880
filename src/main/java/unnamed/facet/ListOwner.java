package unnamed.facet;

/**
 * A chain node seen as the owner of a list (AbstractChainNode.asTrack: the chain builder). Not unnamed.ListOwner, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface ListOwner
{
}
