package com.drarovan.flt.document.core.master.device;

/**
 * The selection of a device chain.
 */
public interface DeviceSelection {

    /** The selected device, or null. */
    ChainDevice getSelectedDevice();
}
