/*
 * Gives a device one shared meta object and a per-instance peer: every typed meta getter returns
 * ParallelNestedChainContainerPreset.INSTANCE, and every typed peer getter returns whatever that
 * singleton maps this device to. The many interface getters are narrowings of these two calls, so
 * changing getMeta or getPeer changes all of them at once.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import unnamed.BwpContext;
import unnamed.ClipEventSource;
import unnamed.DeviceTypeInfo;
import unnamed.ReadContext;
import unnamed.TextContext;

public abstract class DeviceBase extends ModuleBase implements
        ClipEventSource {
    protected DeviceBase() {
    }

    protected final void initialize() {
    }

    /**
     * Asks the shared preset for this device's peer; the cast means this method only works on
     * objects that are also DeviceInstance, otherwise it throws ClassCastException.
     */
    public DeviceInstance getPeer() {
        return (DeviceInstance)ParallelNestedChainContainerPreset.INSTANCE
                .peerOf((DeviceInstance)this);
    }

    public ParallelNestedChainContainerPreset getMeta() {
        return ParallelNestedChainContainerPreset.INSTANCE;
    }

    @Override
    public DeviceSpec getTypedMeta() {
        return this.getMeta();
    }

    @Override
    public ModuleBase getTypedPeer() {
        return this.getPeer();
    }

    @Override
    public TextContext getNodeMeta() {
        return this.getMeta();
    }

    @Override
    public Context2 getNodePeer() {
        return this.getPeer();
    }

    @Override
    public NestedDeviceChainContainerType getChainMeta() {
        return this.getMeta();
    }

    @Override
    public DeviceInstance getIndexPeer() {
        return this.getPeer();
    }

    @Override
    public DeviceTypeInfo getDeviceTypeMeta() {
        return this.getMeta();
    }

    @Override
    public ReadContext getReadPeer() {
        return this.getPeer();
    }

    @Override
    public Group getGroupPeer() {
        return this.getPeer();
    }

    @Override
    public BwpContext getGroupMeta() {
        return this.getMeta();
    }

    @Override
    public Object clone() {
        return this.getPeer();
    }
}
