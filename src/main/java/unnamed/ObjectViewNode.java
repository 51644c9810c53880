package unnamed;

/**
 * An object view model as the core object its accessors hand out: the concrete kind of
 * ObjectViewBase that the object view descriptor resolves each instance to.
 */
public abstract class ObjectViewNode extends ObjectViewBase
{
    protected ObjectViewNode()
    {
        super();
    }
}
