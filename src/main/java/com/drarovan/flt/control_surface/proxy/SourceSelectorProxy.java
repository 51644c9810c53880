package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.SourceSelector;

/**
 * The input routing of a track; the track points it at its entry's source selector.
 */
public class SourceSelectorProxy extends ControlSurfaceObjectProxy implements SourceSelector {

   public SourceSelectorProxy(ControlSurfaceObject parent, String key) {
      super(parent);
      setKey(key);
   }

   @Override
   public Class getTargetType() {
      return Object.class;
   }

   @Override
   protected void connectToTarget(Object target) {
   }

   @Override
   protected void disconnectFromTarget(Object target) {
   }
}
