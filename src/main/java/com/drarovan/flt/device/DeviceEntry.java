package com.drarovan.flt.device;

/**
 * Names a device wherever it comes from: a device of the application, or a plug-in of some format.
 */
public interface DeviceEntry {
}
