package com.drarovan.flt.document.core.master.device;

/**
 * A device that carries modulators.
 */
public interface ModulatedDevice {

  ModulatorList getModulatorList();
}
