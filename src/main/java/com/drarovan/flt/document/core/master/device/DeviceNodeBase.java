package com.drarovan.flt.document.core.master.device;

/**
 * Base of the device node classes.
 */
public abstract class DeviceNodeBase extends SelfNode {

    protected DeviceNodeBase() {
    }
}
