package com.drarovan.flt.library.metadata.master;
/**
 * What a preset stores of its device.
 */
public interface DevicePresetMetadata extends DeviceMetadata {

    int getChannelCount();
}
