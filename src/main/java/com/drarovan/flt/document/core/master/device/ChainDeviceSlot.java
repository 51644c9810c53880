package com.drarovan.flt.document.core.master.device;

/**
 * A slot that holds a chain device.
 */
public interface ChainDeviceSlot {

    ChainDevice getChainDevice();
}
