package unnamed;

/**
 * Base of the objects with a simple lifecycle: they are initialized, brought up to date when
 * something they depend on changes, and reset to their initial state. Each step is a hook that
 * subclasses fill in; the base has no state of its own to set up, update or reset.
 */
public abstract class LifecycleBase
{
    protected LifecycleBase()
    {
    }

    protected void initialize()
    {
    }

    protected void update()
    {
    }

    protected void resetState()
    {
    }
}
