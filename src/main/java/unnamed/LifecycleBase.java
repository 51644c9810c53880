package unnamed;

/**
 * Base of the model objects with a simple lifecycle: they are initialized (the group's initialize),
 * brought up to date when something they depend on changes, and reset to their initial state. Each
 * step is a hook that subclasses fill in; the base has no state of its own to update or reset.
 */
public abstract class LifecycleBase extends com.drarovan.ramona.core.Node
{
    protected LifecycleBase()
    {
    }

    protected void update()
    {
    }

    protected void resetState()
    {
    }
}
