package com.drarovan.flt.device;

import java.util.UUID;

/**
 * A kind of device, known by its id and the version of its definition, as device files and
 * clipboard clips name it.
 */
public class DeviceSlot
{
   public DeviceSlot(final UUID id, final int version)
   {
      this.id = id;
      this.version = version;
   }

   public UUID getId()
   {
      return id;
   }

   public int getVersion()
   {
      return version;
   }

   /** Whether the other names the same kind of device (the same id), whatever its version. */
   public boolean matches(final DeviceSlot other)
   {
      return other != null && other.id.equals(id);
   }

   @Override
   public boolean equals(final Object other)
   {
      return other instanceof DeviceSlot && ((DeviceSlot) other).id.equals(id) && ((DeviceSlot) other).version == version;
   }

   @Override
   public int hashCode()
   {
      return id.hashCode() * 31 + version;
   }

   @Override
   public String toString()
   {
      return id + "/" + version;
   }

   private final UUID id;
   private final int version;
}
