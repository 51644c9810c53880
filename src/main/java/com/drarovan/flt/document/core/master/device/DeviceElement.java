package com.drarovan.flt.document.core.master.device;

/**
 * An element of a device chain, as the editor opens it.
 */
public interface DeviceElement {

    /** True for the elements that the program adds itself and the user does not edit. */
    boolean isInternal();
}
