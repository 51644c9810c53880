package unnamed;

/**
 * Base of the value node classes: a component that is the source of a parameter's value.
 */
public abstract class ValueParent extends SourceAlt implements NodeRef
{
    protected ValueParent()
    {
    }

    /**
     * A value node is locked while its listeners hear a change of it.
     */
    public boolean isLocked()
    {
        return isFrozen();
    }
}
