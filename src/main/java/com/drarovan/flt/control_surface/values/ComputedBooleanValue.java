/*
 * Holds a boolean in two copies. setBoolValue, asserted to run on the document thread, updates
 * mValue and, only when isInterested() returns true, queues a callback that runs notifyObservers
 * on the control surface thread, where mScriptValue is updated and each observer is called. get
 * and sendDefaultValue read mScriptValue, while getBoolValue reads mValue, so the two differ until
 * the queued callback has run. There is no target, so the connect and disconnect hooks do nothing.
 */
package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.callback.BooleanValueChangedCallback;
import com.drarovan.extension.callback.ValueChangedCallback;
import com.drarovan.extension.controller.api.BooleanValue;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

import java.util.List;

import unnamed.Assertions3;

/**
 * A boolean worked out on the document thread by its owner and passed on to the script. It has no
 * target of its own.
 */
public class ComputedBooleanValue extends ValueProxy implements BooleanValue {

   private boolean mValue;
   private boolean mScriptValue;

   public ComputedBooleanValue(ControlSurfaceObject parent) {
      this(parent, false);
   }

   public ComputedBooleanValue(ControlSurfaceObject parent, boolean value) {
      super(parent);
      mValue = value;
      mScriptValue = value;
   }

   @Override
   public Class getTargetType() {
      return Boolean.class;
   }

   @Override
   protected void connectToTarget(Object target) {
   }

   @Override
   protected void disconnectFromTarget(Object target) {
   }

   @Override
   public boolean get() {
      assert Assertions3.check(isControlSurfaceThread());
      checkCanGet();
      return mScriptValue;
   }

   @Override
   public void addValueObserver(BooleanValueChangedCallback callback) {
      doAddValueObserver(callback);
   }

   @Override
   protected void sendDefaultValue(ValueChangedCallback callback) {
      ((BooleanValueChangedCallback) callback).valueChanged(mScriptValue);
   }

   /** The value as the document thread last set it. */
   public boolean getBoolValue() {
      return mValue;
   }

   public void setBoolValue(boolean value) {
      assert Assertions3.check(isDocumentThread());
      if (value != mValue) {
         mValue = value;
         // The value is captured in the lambda, so setting true and then false before the queue
         // runs queues two callbacks, and observers see true, then false.
         if (isInterested()) {
            queueCallback(this, () -> notifyObservers(value));
         }
      }
   }

   public void unassigned() {
      // Goes through setBoolValue, so nothing is queued when the value is already false.
      setBoolValue(false);
   }

   private void notifyObservers(boolean value) {
      assert Assertions3.check(isControlSurfaceThread());
      mScriptValue = value;
      if (mObservers != null) {
         for (BooleanValueChangedCallback callback : (List<BooleanValueChangedCallback>) mObservers) {
            callback.valueChanged(value);
         }
      }
   }
}
