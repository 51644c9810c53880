package com.drarovan.flt.library.metadata.master;
import com.drarovan.flt.device.DeviceRef;

import unnamed.ConversionType;

/**
 * What the library knows of a device: the device, its title, vendor and category, what it
 * converts, and the name of its preset.
 */
public interface DeviceMetadata {

    DeviceRef getDevice();

    String getTitle();

    String getVendor();

    String getCategory();

    ConversionType getKind();

    String getPresetName();
}
