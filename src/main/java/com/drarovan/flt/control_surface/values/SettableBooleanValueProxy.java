package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.controller.api.SettableBooleanValue;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

import unnamed.Assertions3;
import unnamed.Listenable;

/**
 * A boolean of the document that the script can also set; the change is made on the document
 * thread, and only if the target can be set.
 */
public class SettableBooleanValueProxy extends BooleanValueProxy implements SettableBooleanValue {

   public SettableBooleanValueProxy(ControlSurfaceObject parent) {
      super(parent);
   }

   public SettableBooleanValueProxy(ControlSurfaceObject parent, boolean defaultValue) {
      super(parent, defaultValue);
   }

   @Override
   public void set(boolean value) {
      assert Assertions3.check(isControlSurfaceThread());
      exec(() -> {
         final Listenable target = getTarget();
         if (target != null && target.isSettable()) {
            target.setBoolValue(value);
         }
      });
   }

   @Override
   public void toggle() {
      assert Assertions3.check(isControlSurfaceThread());
      exec(() -> {
         final Listenable target = getTarget();
         if (target != null && target.isSettable()) {
            target.setBoolValue(!target.getBoolValue());
         }
      });
   }
}
