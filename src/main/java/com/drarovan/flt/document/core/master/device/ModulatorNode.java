package com.drarovan.flt.document.core.master.device;

import unnamed.BaseObject;

/**
 * A modulator of a device. Its slot holds a nested chain that the modulator's devices run in.
 */
public abstract class ModulatorNode extends BaseObject {

    /**
     * The modulator's slot, created when it does not exist yet.
     */
    public abstract NestedDeviceChainSlotNode createNode();
}
