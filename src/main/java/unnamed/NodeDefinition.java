package unnamed;

/**
 * The definition of a kind of node: the type descriptor that owns the nodes made from it.
 */
public abstract class NodeDefinition extends TextContext implements NodeOwner
{
    protected NodeDefinition(final String name, final int id)
    {
        super(name, id);
    }
}
