package com.drarovan.flt.document.core.master.device;

/**
 * The window component of a device: it shows the device's view, can be refreshed and be put back
 * to its first state.
 */
public interface DeviceWindow extends DeviceComponent
{
  void refresh();

  void reset();
}
