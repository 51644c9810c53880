package unnamed;

/**
 * Adds only a constructor that passes the owner on to WrapperBase.
 */
public abstract class AbstractWrapper extends WrapperBase
{
    protected AbstractWrapper(WrapperOwner owner)
    {
        super(owner);
    }

    /** The descriptor of this selection kind. */
    public abstract SelectionDescriptor getDescriptor();
}
