package com.drarovan.flt.document.core.master.device;

/**
 * The facet of a group that holds devices side by side.
 */
public interface DeviceRack {
}
