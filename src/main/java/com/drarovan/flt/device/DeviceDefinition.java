package com.drarovan.flt.device;

/**
 * The definition a device was made from: what it is and which parameters and ports it has.
 */
public interface DeviceDefinition {
}
