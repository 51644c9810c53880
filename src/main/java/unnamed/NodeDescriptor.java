package unnamed;

/**
 * The descriptor of a kind of timed node.
 */
public abstract class NodeDescriptor extends TextContext implements EfuContext, BwpContext, NodeView
{
    protected NodeDescriptor(final String name, final int id)
    {
        super(name, id);
    }
}
