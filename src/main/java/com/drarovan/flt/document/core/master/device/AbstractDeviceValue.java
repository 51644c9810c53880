/*
 * Base class for a value that covers a start-to-end range inside an owner and reports that range
 * through RangedValueAccess. A new instance has both bounds at 0 and a null owner until setRange
 * binds all three. The copy hooks copyGroup, copyNode and clone all go through copyValue, and the
 * type hooks getGroupType and getNodeType both go through getType, so a subclass changes all of
 * them by overriding one method.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelObject;

import unnamed.OwnerNode;
import unnamed.AssertSupport;
import unnamed.NodeType;
import unnamed.TextContext;
import unnamed.RangedValueAccess;

public abstract class AbstractDeviceValue extends Group implements RangedValueAccess {
    protected ValueOwner owner;
    protected int startValue;
    protected int endValue;

    protected AbstractDeviceValue() {
        this.startValue = 0;
        this.endValue = 0;
    }

    /**
     * The owner must be non-null, which is checked only when assertions are on. Start and end are
     * stored as given, with no check that start <= end.
     */
    protected final void setRange(final ValueOwner owner, final int start, final int end) {
        assert AssertSupport.check(owner != null);
        this.owner = owner;
        this.startValue = start;
        this.endValue = end;
    }

    /**
     * Copies through FactoryKind.INSTANCE after casting this to ChainDeviceFactory, so the copy
     * only works when the concrete object is one; any other subclass gets a ClassCastException.
     */
    public ChainDeviceFactory copyValue() {
        return (ChainDeviceFactory) FactoryKind.INSTANCE.copyObject((ModelObject) (ChainDeviceFactory) this);
    }

    public FactoryKind getType() {
        return FactoryKind.INSTANCE;
    }

    public ValueOwner getOwner() {
        return this.owner;
    }

    @Override
    public int getStart() {
        return this.startValue;
    }

    @Override
    public int getEnd() {
        return this.endValue;
    }

    @Override
    public Group copyGroup() {
        return this.copyValue();
    }

    @Override
    public TextContext getGroupType() {
        return this.getType();
    }

    @Override
    public ModelObject copyNode() {
        return this.copyValue();
    }

    @Override
    public NodeType getNodeType() {
        return this.getType();
    }

    @Override
    public Object clone() {
        return this.copyValue();
    }

    @Override
    public OwnerNode getOwnerNode() {
        return this.getOwner();
    }
}
