package com.drarovan.flt.control_surface.values;

import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

/**
 * A length in beats; lengths below 0 are stored as 0.
 */
public class RelativeBeatTimeProxy extends BeatTimeProxy {

   public RelativeBeatTimeProxy(ControlSurfaceObject parent) {
      super(parent);
   }

   @Override
   protected double validateBeatTime(double value) {
      return Math.max(0.0, value);
   }
}
