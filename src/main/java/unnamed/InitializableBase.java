/*
 * Lets subclasses rerun setup: reinitialize resets the lifecycle state through the parent, then
 * calls initialize again.
 */
package unnamed;

public abstract class InitializableBase extends LifecycleBase
{
    protected InitializableBase()
    {
    }

    protected final void reinitialize()
    {
        super.resetState();
        initialize();
    }
}
