package com.drarovan.flt.document.core.master.device;

import java.util.List;

/**
 * A modulator placed in a device.
 */
public interface ModulatorInstance {

    /** The device the modulator is in. */
    ChainDevice getOwner();

    ModulationGraph getGraph();

    /** Adds the modulator's automatable parameters to the list. */
    void collectAutomatable(List list);
}
