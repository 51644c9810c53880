package com.drarovan.flt.device;

import java.util.UUID;

/**
 * A kind of device that goes into the module grid.
 */
public class DeviceInfo extends DeviceSlot
{
   public DeviceInfo(final UUID id, final int version)
   {
      super(id, version);
   }
}
