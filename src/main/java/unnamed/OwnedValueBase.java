package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the model values that hold a value of their own: a value is owned by the object that
 * holds it (under a relation), adopts the values it holds in turn, and is locked once disposed.
 * Its descriptor and its owner view answer the accessors of each role the value plays.
 */
public abstract class OwnedValueBase implements ValueHolder
{
    private Object owner;
    private Object ownerRelation;
    private final List acquired = new ArrayList();
    private boolean disposed;

    protected OwnedValueBase()
    {
    }

    /** Records the object that holds this value and the relation it is held under; null releases it. */
    public void setOwner(final Object relation, final Object owner)
    {
        this.ownerRelation = relation;
        this.owner = owner;
    }

    public Object getOwner()
    {
        return owner;
    }

    public Object getOwnerRelation()
    {
        return ownerRelation;
    }

    /** Whether an object holds this value. */
    public boolean isOwned()
    {
        return owner != null;
    }

    /** Whether the value can no longer change: it has been disposed. */
    public boolean isLocked()
    {
        return disposed;
    }

    /** Adopts a value this one holds; it is disposed with this one. */
    protected void acquire(final Object child)
    {
        assert !disposed;
        if (!acquired.contains(child))
        {
            acquired.add(child);
        }
    }

    /** Locks the value and disposes the values it adopted. */
    public void dispose()
    {
        disposed = true;
        for (final Object child : acquired)
        {
            if (child instanceof OwnedValueBase)
            {
                ((OwnedValueBase) child).dispose();
            }
        }
        acquired.clear();
    }

    /** Checks the values this one adopted: each must still be held by it. */
    public void checkInvariants() throws InvariantFailedException
    {
        for (final Object child : acquired)
        {
            if (child instanceof OwnedValueBase)
            {
                final OwnedValueBase value = (OwnedValueBase) child;
                if (value.getOwner() != this)
                {
                    throw new InvariantFailedException("An adopted value is held by another owner");
                }
                value.checkInvariants();
            }
        }
    }

    public abstract ValueHolderType getValueHolderType();

    public abstract ValueHolder getValueHolder();

    public abstract TextContext getTextContext();

    public abstract com.drarovan.ramona.core.Context2 getContext();

    public abstract ValueNodeType getValueNodeType();

    public abstract ValueNode getValueNode();

    public abstract ValueElementType getValueElementType();

    public abstract OwnerView getValueElement();

    public abstract ObservableValueBaseType getBounds();

    public abstract OwnerView getEditorBounds();

    public abstract Input getInput();

    public abstract ComponentElement getComponent();

    public abstract PeerTiming getPeerTiming();

    public abstract OwnerView getDelegate();

    public abstract OwnerView getGroup();

    public abstract ObservableValueBaseType getClip();
}
