/*
 * Gives a device two faces. Each view accessor (node, base, anchor, group, source and the rest)
 * returns asNode(), which is the result of looking this object up in the shared Brush instance.
 * Each type accessor returns that Brush instance itself. Callers thus reach one node and one type
 * descriptor whichever interface they use.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import unnamed.AbstractIndexedNode;
import unnamed.BaseComponent;
import unnamed.BaseHandle;
import unnamed.BaseObject;
import unnamed.Clip2;
import unnamed.ContextAlt;
import unnamed.DetectorBase;
import unnamed.Device2;
import unnamed.Track4;
import unnamed.TypeAccess;
import unnamed.TextContext;

public abstract class DeviceTypeBase extends DeviceNodeBase implements TypeAccess {

    protected DeviceTypeBase() {
    }

    /**
     * Final and empty, so subclasses can neither override nor extend this step.
     */
    protected final void finalizeInit() {
    }


    public DeviceNodeBase asNode() {
        // Casts the lookup result; if Brush maps this object to something that is not a
        // DeviceNodeBase, a ClassCastException follows.
        return (DeviceNodeBase) Brush.INSTANCE.lookup((DeviceNodeBase) this);
    }

    public Brush getTypeInfo() {
        // One instance serves all devices of this class, so the type accessors below return
        // identical objects.
        return Brush.INSTANCE;
    }

    @Override
    public Context2 getNode() {
        return asNode();
    }

    @Override
    public Device2 getTypeDescriptor() {
        return getTypeInfo();
    }

    @Override
    public DescriptorType getDescriptorType() {
        return getTypeInfo();
    }

    @Override
    public DeviceNodeBase asBase() {
        return asNode();
    }

    @Override
    public MetaType getMetaType() {
        return getTypeInfo();
    }

    @Override
    public SelfNode asSelfNode() {
        return asNode();
    }

    @Override
    public DetectorBase getSpec() {
        return getTypeInfo();
    }

    @Override
    public BaseComponent asVariant() {
        return asNode();
    }

    @Override
    public ContextAlt getKind() {
        return getTypeInfo();
    }

    @Override
    public AbstractIndexedNode asAnchor() {
        return asNode();
    }

    @Override
    public TextContext getOwnerType() {
        return getTypeInfo();
    }

    @Override
    public BaseHandle asMapping() {
        return asNode();
    }

    @Override
    public Track4 getRegistry() {
        return getTypeInfo();
    }

    @Override
    public BaseObject asSource() {
        return asNode();
    }

    @Override
    public Group asGroup() {
        return asNode();
    }

    @Override
    public Clip2 getFlags() {
        return getTypeInfo();
    }

    @Override
    public Object clone() {
        // Returns the looked-up node itself, not a new copy.
        return asNode();
    }

}
