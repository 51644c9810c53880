package com.drarovan.flt.document.core.master.device;

/**
 * The stored routing of a plug-in device's outputs as output chains.
 */
public interface OutputChainsDocument {
}
