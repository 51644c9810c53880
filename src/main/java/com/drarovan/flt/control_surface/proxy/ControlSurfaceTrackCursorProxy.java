/*
 * Proxy for a TrackCursor target whose navigation calls are made on the control surface thread and
 * performed later on the document thread through exec.
 */
package com.drarovan.flt.control_surface.proxy;

import unnamed.Assertions3;
import unnamed.TrackCursor;

public class ControlSurfaceTrackCursorProxy extends ControlSurfaceCursorProxy {

   public ControlSurfaceTrackCursorProxy(final ControlSurfaceObject parent, final String id, final String name,
      final ControlSurfaceObjectProxy proxyForConvertingObservedValue) {
      super(parent, id, name, proxyForConvertingObservedValue);
   }

   @Override
   public Class getTargetType() {
      return TrackCursor.class;
   }

   public void selectParent() {
      assert Assertions3.check(isControlSurfaceThread());
      exec(this::doSelectParent);
   }

   /**
    * Reads the target when the posted event runs, not when selectParent was called, and does
    * nothing if the target is null at that moment.
    */
   private void doSelectParent() {
      assert Assertions3.check(isDocumentThread());
      final TrackCursor cursor = (TrackCursor) this.getTarget();
      if (cursor != null) {
         cursor.selectParent();
      }
   }

   public void selectFirstChild() {
      assert Assertions3.check(isControlSurfaceThread());
      exec(this::doSelectFirstChild);
   }

   /**
    * Same deferred pattern as doSelectParent: a null target at run time makes the call a no-op.
    */
   private void doSelectFirstChild() {
      assert Assertions3.check(isDocumentThread());
      final TrackCursor cursor = (TrackCursor) this.getTarget();
      if (cursor != null) {
         cursor.selectFirstChild();
      }
   }
}
