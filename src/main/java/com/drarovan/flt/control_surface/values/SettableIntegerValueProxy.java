/*
 * Adds writing to the integer mirror of IntegerValueProxy. Both set and inc hand their work to
 * exec, and each writes only to a settable target.
 */
package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.controller.api.SettableIntegerValue;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

import unnamed.Assertions3;
import unnamed.Listenable;

/**
 * An integer of the document that the script can set or step; the target decides what setting it
 * does.
 */
public class SettableIntegerValueProxy extends IntegerValueProxy implements SettableIntegerValue {

   public SettableIntegerValueProxy(ControlSurfaceObject parent, int defaultValue) {
      super(parent, defaultValue);
   }

   @Override
   public void set(int value) {
      assert Assertions3.check(isControlSurfaceThread());
      exec(() -> {
         final Listenable target = getTarget();
         if (target != null && target.isSettable()) {
            target.setValue(Integer.valueOf(value));
         }
      });
   }

   @Override
   public void inc(int amount) {
      assert Assertions3.check(isControlSurfaceThread());
      // The read and the write happen in the same exec task, so the step applies to the value
      // current at that moment; for example, 5 with amount 3 writes 8. Non-numeric values are left
      // alone, and int addition wraps on overflow.
      exec(() -> {
         final Listenable target = getTarget();
         if (target != null && target.isSettable() && target.getValue() instanceof Number) {
            target.setValue(Integer.valueOf(((Number) target.getValue()).intValue() + amount));
         }
      });
   }
}
