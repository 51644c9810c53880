/*
 * Routes every typed lookup on a node through one shared factory singleton. Each resolve* accessor
 * funnels into resolveTarget, which passes this node, viewed as a Context2, to
 * BaseNodeFactory.INSTANCE.resolve and casts the answer back to NodeTarget. Each get*Factory
 * accessor returns that same INSTANCE. No state is held here, so what any accessor returns depends
 * only on the factory.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class BaseNode2 extends NodeTarget implements ResolvableNode
{
    protected BaseNode2()
    {
    }

    /**
     * Final and empty, so a call records nothing and subclasses cannot override it.
     */
    protected final void markChanged()
    {
    }

    public NodeTarget resolveTarget()
    {
        // Both casts are checked at runtime: this node must also be a Context2, and whatever the
        // factory returns must be a NodeTarget, or a ClassCastException is thrown.
        return (NodeTarget)BaseNodeFactory.INSTANCE.resolve((Context2)(NodeTarget)this);
    }

    public BaseNodeFactory getFactory()
    {
        return BaseNodeFactory.INSTANCE;
    }

    @Override
    public void checkInvariants() throws InvariantFailedException
    {
        super.checkInvariants();
    }

    @Override
    public FactoryBase getBaseFactory()
    {
        return getFactory();
    }

    @Override
    public ModuleBase2 resolveModule()
    {
        return resolveTarget();
    }

    @Override
    public Device2 getDeviceFactory()
    {
        return getFactory();
    }

    @Override
    public Context2 resolveContext()
    {
        return resolveTarget();
    }

    @Override
    public CellWidget getCellWidgetFactory()
    {
        return getFactory();
    }

    @Override
    public AbstractTimelineBase resolveTimeline()
    {
        return resolveTarget();
    }

    @Override
    public PeerBounds getPeerBoundsFactory()
    {
        return getFactory();
    }

    @Override
    public EditorBounds resolveEditorBounds()
    {
        return resolveTarget();
    }

    @Override
    public PeerInput getPeerInputFactory()
    {
        return getFactory();
    }

    @Override
    public Component resolveComponent()
    {
        return resolveTarget();
    }

    @Override
    public PeerTiming getPeerTimingFactory()
    {
        return getFactory();
    }

    @Override
    public EditorDelegate resolveEditorDelegate()
    {
        return resolveTarget();
    }


    @Override
    public Group resolveGroup()
    {
        return resolveTarget();
    }

    @Override
    public Clip2 getClipFactory()
    {
        return getFactory();
    }


    @Override
    public Object clone()
    {
        // Returns the factory-resolved target rather than a field-by-field copy of this node.
        return resolveTarget();
    }
}
