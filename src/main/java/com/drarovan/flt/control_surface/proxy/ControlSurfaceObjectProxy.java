/*
 * Object proxy that keeps a computed boolean, exposed through exists(), equal to whether a target
 * is currently set. That flag is refreshed after each setTarget call, even when the new target
 * equals the old one.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.BooleanValue;
import com.drarovan.extension.controller.api.ObjectProxy;
import com.drarovan.flt.control_surface.values.ComputedBooleanValue;

import unnamed.Assertions3;

public abstract class ControlSurfaceObjectProxy<T> extends ControlSurfaceProxy<T> implements ObjectProxy {

   protected ControlSurfaceObjectProxy(ControlSurfaceObject mParent) {
      super(mParent);
   }

   @Override
   public void setTarget(Object target) {
      assert Assertions3.check(isDocumentThread());
      assert Assertions3.check(isTargetValid(target));
      super.setTarget(target);
      // Read back through getTarget after the superclass has stored the value, so the flag follows
      // the cell that setTarget actually updated.
      mExists.setBoolValue(this.getTarget() != null);
   }

   @Override
   public final BooleanValue exists() {
      return this.mExists;
   }
   private final ComputedBooleanValue mExists = new ComputedBooleanValue(this);

}
