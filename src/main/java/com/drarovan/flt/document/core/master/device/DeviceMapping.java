package com.drarovan.flt.document.core.master.device;

/**
 * A mapping of a device of a document to a preset slot.
 */
public interface DeviceMapping {

    /** The key of the mapped device. */
    Object getKey();
}
