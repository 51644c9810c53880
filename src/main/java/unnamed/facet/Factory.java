package unnamed.facet;

/**
 * The factory of a source node (AbstractSourceNode.getFactory: its parameter widget type). Not unnamed.Factory, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface Factory
{
}
