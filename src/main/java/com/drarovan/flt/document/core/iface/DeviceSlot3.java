/*
 * Declares a device chain whose devices are read by count, by index, and by position lookup.
 */
package com.drarovan.flt.document.core.iface;

import unnamed.DeviceIndex;

public abstract interface DeviceSlot3 extends DeviceChain
{
  public abstract int getCount();

  public abstract Device2 getDeviceAt(int index);

  public abstract DeviceIndex getDevicePosition(Device2 device);
}
