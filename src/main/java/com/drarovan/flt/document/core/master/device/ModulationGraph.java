package com.drarovan.flt.document.core.master.device;

/**
 * The connections of a modulator to what it modulates.
 */
public interface ModulationGraph {

    int getConnectionCount();
}
