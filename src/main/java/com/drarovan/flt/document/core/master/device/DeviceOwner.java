package com.drarovan.flt.document.core.master.device;

import java.util.List;

/**
 * An owner of a device chain that devices can be inserted into and removed from.
 */
public interface DeviceOwner
{
  void insertDevices(List devices, boolean copy, boolean select, boolean fromUser);

  void removeDevices(List devices, boolean copy, boolean select, boolean fromUser);
}
