package com.drarovan.flt.control_surface.values;

import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

/**
 * A position in beats; any position, also before the start, is valid.
 */
public class AbsBeatTimeProxy extends BeatTimeProxy {

   public AbsBeatTimeProxy(ControlSurfaceObject parent) {
      super(parent);
   }

   @Override
   protected double validateBeatTime(double value) {
      return value;
   }
}
