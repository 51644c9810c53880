/*
 * Device file clip whose grid type is always MODULE; everything else is inherited from
 * DeviceFileClip.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.device.DeviceInfo;
import com.drarovan.flt.document.file.FileLocation;

import unnamed.GridType;

public class ModuleClip extends DeviceFileClip
{
  public ModuleClip( FileLocation file, String name, DeviceInfo device)
  {
    super(file, name, device);
  }

  @Override
  public GridType gridType()
  {
    return GridType.MODULE;
  }
}
