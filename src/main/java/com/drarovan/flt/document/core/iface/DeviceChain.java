package com.drarovan.flt.document.core.iface;

import java.util.List;

/**
 * Singly linked chain of device slots; getHead returns null when the chain is empty.
 */
public abstract interface DeviceChain extends com.drarovan.ramona.core.Context2
{
  public abstract DeviceSlot3 getHead();

  /**
   * Sets the devices of this chain from the given list.
   */
  public abstract void setDevices(List data);
}
