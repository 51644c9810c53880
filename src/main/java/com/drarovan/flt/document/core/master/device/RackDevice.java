package com.drarovan.flt.document.core.master.device;

/**
 * Marker for devices that only hold other devices; change tracking counts them but does not
 * register them.
 */
public interface RackDevice {
}
