package com.drarovan.flt.device;

/**
 * The device a preset is loaded into.
 */
public interface DeviceModel {
}
