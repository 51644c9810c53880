package com.drarovan.flt.control_surface.values;

import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

/**
 * A ranged value bound directly to a RangedValueTarget of the document.
 */
public class RangedValueProxy extends AbstractRangedValueProxy {

   public RangedValueProxy(ControlSurfaceObject parent) {
      super(parent);
   }

   @Override
   public Class getTargetType() {
      return RangedValueTarget.class;
   }
}
