package com.drarovan.flt.document.core.master.device;

/**
 * A device that has a window.
 */
public interface WindowedDevice
{
  DeviceWindow getWindow();
}
