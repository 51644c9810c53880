/*
 * An abstract group whose conversions (toGroup, toContext and clone) all return the TrackAction
 * from getTarget. Its class lookups return getDescriptor, which throws IllegalStateException
 * unless a subclass overrides it.
 */
package unnamed;

public abstract class ClipTargetBase extends com.drarovan.ramona.core.Group
    implements ConfigurableComponent
{

    protected ClipTargetBase()
    {
    }

    protected final void onCreate()
    {
    }

    public abstract TrackAction getTarget();

    public ClipTargetClass getDescriptor()
    {
        throw new IllegalStateException();
    }

    @Override
    public com.drarovan.ramona.core.Group toGroup()
    {
        return getTarget();
    }

    @Override
    public Device2 getContextClass()
    {
        return getDescriptor();
    }

    @Override
    public com.drarovan.ramona.core.Context2 toContext()
    {
        return getTarget();
    }

    @Override
    public Clip2 getGroupClass()
    {
        return getDescriptor();
    }

    @Override
    public Object clone()
    {
        return getTarget();
    }
}
