package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import unnamed.BaseObject;
import unnamed.BwpContext;
import unnamed.DeviceTypeInfo;
import unnamed.ReadContext;
import unnamed.TextContext;

/**
 * The base of the devices and modules of a document. Each level of a device class names the type
 * description (meta) and the instance (peer) it stands for at that level.
 */
public abstract class ModuleBase extends BaseObject {

    protected ModuleBase() {
    }

    /** The description of the device's type. */
    public abstract DeviceSpec getTypedMeta();

    /** The device itself, as a module. */
    public abstract ModuleBase getTypedPeer();

    public abstract TextContext getNodeMeta();

    public abstract Context2 getNodePeer();

    public abstract NestedDeviceChainContainerType getChainMeta();

    public abstract DeviceChainItem getIndexPeer();

    public abstract DeviceTypeInfo getDeviceTypeMeta();

    public abstract ReadContext getReadPeer();

    public abstract Group getGroupPeer();

    public abstract BwpContext getGroupMeta();
}
