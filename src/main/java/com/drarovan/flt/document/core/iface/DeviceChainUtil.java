/*
 * Flattens a device chain into its devices in two steps: collectChain gathers the slots by
 * following head links, and collectDevices expands those slots into their devices, slot by slot,
 * then by index.
 */
package com.drarovan.flt.document.core.iface;

import java.util.ArrayList;
import java.util.List;

import unnamed.AssertUtil2;

public final class DeviceChainUtil
{
  public static List collectChain(final DeviceChain deviceChain)
  {
    assert AssertUtil2.check(deviceChain != null);
    final List list = new ArrayList();
    DeviceSlot3 deviceSlot = deviceChain.getHead();
    while (deviceSlot != null)
    {
      list.add(deviceSlot);
      // A slot is itself a DeviceChain, so its head leads to the next slot; null ends the walk,
      // and the starting chain is never added.
      deviceSlot = deviceSlot.getHead();
    }
    return list;
  }

  public static List collectDevices(final List deviceSlots)
  {
    final List list = new ArrayList();
    for (final Object o : deviceSlots)
    {
      final DeviceSlot3 deviceSlot = (DeviceSlot3) o;
      for (int n = 0; n < deviceSlot.getCount(); ++n)
      {
        final Device2 device = deviceSlot.getDeviceAt(n);
        assert AssertUtil2.check(device != null);

        list.add(device);
      }
    }
    return list;
  }
}
