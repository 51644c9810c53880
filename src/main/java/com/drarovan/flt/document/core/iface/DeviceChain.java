package com.drarovan.flt.document.core.iface;

import java.util.List;

/**
 * Singly linked chain of device slots; getHead returns null when the chain is empty.
 */
public abstract interface DeviceChain extends com.drarovan.ramona.core.Context2
{
  /** The key under which a track's chain reports a change of its devices. */
  Object DEVICES = unnamed.TrackDeviceChain.DEVICES;

  /** A new, empty device chain of a track. */
  static unnamed.TrackDeviceChain create()
  {
    return unnamed.TrackDeviceChain.create();
  }

  public abstract DeviceSlot3 getHead();

  /**
   * Sets the devices of this chain from the given list.
   */
  public abstract void setDevices(List data);

  /** The devices of the chain, as setDevices gave them. */
  public abstract List getDevices();
}
