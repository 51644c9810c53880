package com.drarovan.flt.device;

/**
 * A plug-in device a preset is loaded into.
 */
public interface PluginDeviceModel extends DeviceModel {
}
