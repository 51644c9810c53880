package unnamed.facet;

/**
 * The binding of a source node (AbstractSourceNode.getBinding: its state node). Not unnamed.Binding, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface Binding
{
}
