package unnamed;

/**
 * The state of one walk over a node tree, handed to the visitor when the walk starts.
 */
public interface TraversalContext
{
}
