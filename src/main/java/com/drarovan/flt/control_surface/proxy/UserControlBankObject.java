/*
 * Builds a fixed-size bank of remappable parameter proxies as children of a control surface object
 * and returns them by index on the control surface thread.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.Parameter;
import com.drarovan.extension.controller.api.UserControlBank;
import com.drarovan.flt.control_surface.values.RemappableParameterProxy;

import unnamed.Assertions3;
import unnamed.ClipRangeException;

public class UserControlBankObject extends ControlSurfaceObject implements UserControlBank {

   public UserControlBankObject(ControlSurfaceObject parent, int numControllers) {
      super(parent);
      setKey("UserControl");
      // Sizes below 1 are rejected before any child is created, so a bank is never empty.
      if (numControllers < 1) {
         throw new ClipRangeException("Size of user controls must be >= 1");
      }
      mControllers = new RemappableParameterProxy[numControllers];
      for (int i = 0; i < numControllers; ++i) {
         // Uses the key set above; with three controllers the keys are UserControl/Control0
         // through UserControl/Control2.
         final String key = getKey() + "/Control" + i;
         RemappableParameterProxy controller = new RemappableParameterProxy(this, key);
         controller.setIndexInGroup(i);
         addChild(controller);
         mControllers[i] = controller;
      }
   }

   @Override
   public Parameter getControl(int index) {
      assert Assertions3.check(isControlSurfaceThread());
      // Out-of-range indices are handled by returnArrayItem.
      return (Parameter) returnArrayItem(mControllers, index);
   }

   private RemappableParameterProxy[] mControllers;
}
