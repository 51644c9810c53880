package com.drarovan.flt.document.core.master.device;

/**
 * A module of a module grid device.
 */
public interface DeviceModule extends GridItem {

    /** The nearest object of the type that holds the module (its device, its track). */
    <T> T getAncestor(Class<T> type);
}
