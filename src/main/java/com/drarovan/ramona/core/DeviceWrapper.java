package com.drarovan.ramona.core;

import unnamed.DeviceSource;

/**
 * Holds the source of a device and hands it on.
 */
public class DeviceWrapper
{
   private final DeviceSource source;

   public DeviceWrapper(final DeviceSource source)
   {
      this.source = source;
   }

   public DeviceSource getSource()
   {
      return source;
   }
}
