/*
 * File clip with a name and a device slot whose subclasses report a grid type, which
 * FileInsertionHandler uses to match modulator and module grids.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.device.DeviceSlot;
import com.drarovan.flt.document.file.FileLocation;

import unnamed.GridType;

public abstract class DeviceFileClip extends ClipBase {
  private final String name;
  private final DeviceSlot device;

  public DeviceFileClip(FileLocation location, String name, DeviceSlot device) {
    super(location);
    this.name = name;
    this.device = device;
  }

  public abstract GridType gridType();
}
