package com.drarovan.flt.document.core.master.device;

/**
 * A child of a device, as a hot swap preview session refers to it.
 */
public interface DeviceChild {
}
