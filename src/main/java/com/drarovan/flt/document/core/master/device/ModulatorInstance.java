package com.drarovan.flt.document.core.master.device;

import java.util.List;

/**
 * A modulator placed in a device.
 */
public interface ModulatorInstance {

    /** The modulator chain of the device the modulator is in. */
    ChainDeviceBase.ModulatorChain getOwner();

    ModulationGraph getGraph();

    /** Adds the modulator's automatable parameters to the list. */
    void collectAutomatable(List list);
}
