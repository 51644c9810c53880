package unnamed.peer;

import com.drarovan.ramona.core.BaseObject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ManagedObject;

import unnamed.BaseObjectType;
import unnamed.ManagedObjectType;
import unnamed.ModelNodeType;
import unnamed.ModelWidgetType;
import unnamed.SelectorWidgetType;

/**
 * Base of a managed model object that is seen through several peer kinds at once (selector
 * widget, managed object, model widget, component, model node, base object). The object is
 * attached from its creation until it is destroyed; a destroyed object is disposed and fails its
 * invariants. Each concrete kind names its own type descriptors.
 */
public abstract class SelectorWidget implements ManagedObject, ModelWidget, Component, ModelNode, BaseObject
{
    private boolean disposed;

    protected SelectorWidget()
    {
    }

    public boolean isAttached()
    {
        return !disposed;
    }

    public boolean isDisposed()
    {
        return disposed;
    }

    /** Detaches the object for good; it must not be used afterwards. */
    public void destroy()
    {
        disposed = true;
    }

    public void checkInvariants() throws InvariantFailedException
    {
        if (disposed) {
            throw new InvariantFailedException(getClass().getName() + " is used after destroy");
        }
    }

    public SelectorWidget asSelectorWidget()
    {
        return this;
    }

    public ManagedObject asManagedObject()
    {
        return this;
    }

    public ModelWidget asModelWidget()
    {
        return this;
    }

    public Component asComponent()
    {
        return this;
    }

    public ModelNode asModelNode()
    {
        return this;
    }

    public BaseObject asBaseObject()
    {
        return this;
    }

    public abstract SelectorWidgetType getSelectorWidgetType();

    public abstract ManagedObjectType getManagedObjectType();

    public abstract ModelWidgetType getModelWidgetType();

    public abstract ComponentType getComponentType();

    public abstract ModelNodeType getModelNodeType();

    public abstract BaseObjectType getBaseObjectType();
}
