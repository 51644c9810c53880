package com.drarovan.flt.prefs;

/**
 * The owner of a device slot store: it runs the service that finds the connected devices.
 */
public interface DeviceOwner
{
  /** The service that finds the devices; it is refreshed when the store's ports change. */
  unnamed.DeviceService getDeviceService();
}
