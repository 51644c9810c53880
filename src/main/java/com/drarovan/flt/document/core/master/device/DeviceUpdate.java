package com.drarovan.flt.document.core.master.device;

/**
 * A change of a device that the audio engine applies.
 */
public interface DeviceUpdate {
}
