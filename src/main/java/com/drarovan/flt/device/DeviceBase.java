package com.drarovan.flt.device;

import java.util.UUID;

/**
 * A kind of modulator device.
 */
public class DeviceBase extends DeviceSlot
{
   public DeviceBase(final UUID id, final int version)
   {
      super(id, version);
   }
}
