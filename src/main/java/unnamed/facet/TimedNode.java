package unnamed.facet;

/**
 * A parameter node seen as a timed node (AbstractParameter3.getTimedNode). Not unnamed.TimedNode, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface TimedNode
{
}
