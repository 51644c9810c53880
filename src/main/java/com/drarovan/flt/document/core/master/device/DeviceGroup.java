package com.drarovan.flt.document.core.master.device;

/**
 * A group of devices that a link binds together.
 */
public interface DeviceGroup {
}
