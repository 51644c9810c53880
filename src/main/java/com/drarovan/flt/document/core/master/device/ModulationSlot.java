package com.drarovan.flt.document.core.master.device;

/**
 * A slot of a device's modulation system that a device fills.
 */
public interface ModulationSlot {

    ChainDevice getDevice();
}
