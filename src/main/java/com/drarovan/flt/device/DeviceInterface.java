package com.drarovan.flt.device;

/**
 * A device as its host runs it.
 */
public interface DeviceInterface {
}
