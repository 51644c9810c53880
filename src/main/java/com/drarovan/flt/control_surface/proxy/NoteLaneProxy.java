package com.drarovan.flt.control_surface.proxy;

/**
 * A note lane of the edited clip, one per row of the clip's step grid.
 */
public class NoteLaneProxy extends ControlSurfaceObjectProxy {

   private final int mLane;

   public NoteLaneProxy(ControlSurfaceObject parent, String key, int lane) {
      super(parent);
      setKey(key);
      mLane = lane;
   }

   public int getLane() {
      return mLane;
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
