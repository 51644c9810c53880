package com.drarovan.flt.prefs;

import java.util.UUID;

/**
 * The entry of a device store for one kind of device, by its id; it is active while the device
 * has slots.
 */
public class DeviceSpec
{
  private final UUID deviceUuid;
  private boolean active;

  protected DeviceSpec(final UUID deviceUuid)
  {
    this.deviceUuid = deviceUuid;
  }

  public static DeviceSpec create(final UUID deviceUuid)
  {
    return new DeviceSpec(deviceUuid);
  }

  public UUID getDeviceUuid()
  {
    return deviceUuid;
  }

  public boolean isActive()
  {
    return active;
  }

  void setActive(final boolean active)
  {
    this.active = active;
  }
}
