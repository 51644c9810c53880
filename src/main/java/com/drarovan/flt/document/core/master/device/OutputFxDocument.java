package com.drarovan.flt.document.core.master.device;

/**
 * The stored routing of the outputs of a plug-in device into one output effect chain.
 */
public interface OutputFxDocument {
}
