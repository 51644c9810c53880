/*
 * Routes context getters to getOwnerContext() and routes core, group and clone requests to
 * createDelegate(), which subclasses supply and which is invoked afresh on every such call.
 */
package unnamed;

import com.drarovan.ramona.core.ProjectContext;

public abstract class AbstractDelegatingObject2 extends DelegatingBase implements DelegateOwner {

    protected AbstractDelegatingObject2() {

    }

    public abstract Delegate createDelegate();

    /**
     * Always throws, so getTextContext, getProjectContext and getOwnerContextBase fail unless a
     * subclass overrides this.
     */
    public OwnerContext getOwnerContext() {
        throw new IllegalStateException();
    }

    public TypedDelegate getTypedDelegate() {
        // Reads the slot through super explicitly, because calling the overridden getPresetSlot()
        // here would recurse without end.
        return (TypedDelegate) super.getPresetSlot();
    }

    @Override
    public PresetSlot getPresetSlot() {
        return getTypedDelegate();
    }

    @Override
    public OwnerContextBase getOwnerContextBase() {
        return getOwnerContext();
    }

    @Override
    public DelegatingBase getDelegatingBase() {
        return createDelegate();
    }

    @Override
    public TextContext getTextContext() {
        return getOwnerContext();
    }

    @Override
    public com.drarovan.ramona.core.Context2 getCoreContext() {
        return createDelegate();
    }

    @Override
    public com.drarovan.ramona.core.Group getGroup() {
        return createDelegate();
    }

    @Override
    public ProjectContext getProjectContext() {
        return getOwnerContext();
    }

    @Override
    public Object clone() {
        return createDelegate();
    }
}
