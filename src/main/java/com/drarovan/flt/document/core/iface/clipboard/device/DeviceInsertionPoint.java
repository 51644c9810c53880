/*
 * Base for device insertion points, reporting DeviceInsertionTarget as their type, the class the
 * subclasses cast the session to when inserting.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;

import unnamed.ClipItem;

public abstract class DeviceInsertionPoint extends DocumentInsertionPoint
{
   protected DeviceInsertionPoint(final ClipItem clipItem)
   {
      super(clipItem);
   }

   @Override
   public Class getType()
   {
      return DeviceInsertionTarget.class;
   }
}
