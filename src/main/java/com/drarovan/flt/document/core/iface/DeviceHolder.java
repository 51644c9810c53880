/*
 * Declares a ModulatorSource that also hands out the DeviceRef it holds.
 */
package com.drarovan.flt.document.core.iface;

import com.drarovan.flt.device.DeviceRef;

public interface DeviceHolder extends ModulatorSource
{
  public DeviceRef getDevice();
}
