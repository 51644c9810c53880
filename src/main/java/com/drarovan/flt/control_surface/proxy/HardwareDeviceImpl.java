/*
 * Base for hardware devices opened from a matcher result, with a factory that picks the concrete
 * class by the kind of match. Only UsbDeviceMatch is handled; any other match ends in
 * IllegalStateException naming the class of the matched value.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.HardwareDevice;

import unnamed.Assertions3;
import unnamed.ClosedDeviceException;
import unnamed.ControlSurfaceContext;
import unnamed.MatchResult;
import unnamed.UsbDeviceMatch;

public abstract class HardwareDeviceImpl implements HardwareDevice {
   public static HardwareDeviceImpl create(ControlSurfaceContext surfaceContext, MatchResult matchResult) {
      if(matchResult instanceof UsbDeviceMatch) {
         return new UsbDeviceImpl(surfaceContext, (UsbDeviceMatch) matchResult);
      }

      throw new IllegalStateException("Unsupported match result for hardware device matcher of type " + matchResult.getMatchedValue().getClass());
   }


   /**
    * Kept for subclasses, which read the match that identified the device.
    */
   protected final MatchResult mMatchResult;

   protected HardwareDeviceImpl(MatchResult matchResult) {
      assert Assertions3.holds(matchResult != null);

      mMatchResult = matchResult;
   }

   public abstract void open() throws ClosedDeviceException;
   public abstract void close();
}
