package com.drarovan.flt.document.core.master.device;

/**
 * A device that owns device chains; its label is shown with the labels of what is inside.
 */
public interface DeviceChainOwner {
    Object getContextLabel();
}
