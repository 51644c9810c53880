package com.drarovan.flt.document.core.master.device;

/**
 * One routing of modulation from a source to a parameter of a device.
 */
public interface ModulationRouting {

  /** The device whose parameter is modulated. */
  ChainDevice getDevice();
}
