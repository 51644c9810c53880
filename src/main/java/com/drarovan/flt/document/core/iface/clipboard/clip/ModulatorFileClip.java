/*
 * Device file clip that reports the modulator grid type, so all-device-file sets led by one can
 * target modulator grids.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.device.DeviceBase;
import com.drarovan.flt.document.file.FileLocation;

import unnamed.GridType;

public class ModulatorFileClip extends DeviceFileClip {
  public ModulatorFileClip(FileLocation location, String name, DeviceBase device) {
    super(location, name, device);
  }

  @Override
  public GridType gridType() {
    return GridType.MODULATOR;
  }
}
