/*
 * Works like the boolean computed value. setIntegerValue on the document thread changes mValue
 * and, only when isInterested() returns true, queues notifyObservers, which sets mScriptValue on
 * the control surface thread and calls each observer. get and sendDefaultValue answer with
 * mScriptValue, and getValue answers with mValue.
 */
package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.callback.IntegerValueChangedCallback;
import com.drarovan.extension.callback.ValueChangedCallback;
import com.drarovan.extension.controller.api.IntegerValue;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

import java.util.List;

import unnamed.Assertions3;

/**
 * An integer worked out on the document thread by its owner and passed on to the script; -1
 * stands for unassigned.
 */
public class ComputedIntegerValue extends ValueProxy implements IntegerValue {

   /**
    * Written only on the document thread; mScriptValue is its copy for the control surface thread.
    */
   private int mValue;
   private int mScriptValue;

   public ComputedIntegerValue(ControlSurfaceObject parent, int value) {
      super(parent);
      mValue = value;
      mScriptValue = value;
   }

   @Override
   public Class getTargetType() {
      return Integer.class;
   }

   @Override
   protected void connectToTarget(Object target) {
   }

   @Override
   protected void disconnectFromTarget(Object target) {
   }

   @Override
   public int get() {
      assert Assertions3.check(isControlSurfaceThread());
      checkCanGet();
      return mScriptValue;
   }

   @Override
   public void addValueObserver(IntegerValueChangedCallback callback) {
      doAddValueObserver(callback);
   }

   @Override
   protected void sendDefaultValue(ValueChangedCallback callback) {
      ((IntegerValueChangedCallback) callback).valueChanged(mScriptValue);
   }

   /** The value as the document thread last set it. */
   public int getValue() {
      return mValue;
   }

   public void setIntegerValue(int value) {
      assert Assertions3.check(isDocumentThread());
      // Equal values are dropped here, which is why notifyObservers needs no check of its own.
      if (value != mValue) {
         mValue = value;
         if (isInterested()) {
            queueCallback(this, () -> notifyObservers(value));
         }
      }
   }

   public void unassigned() {
      // For example, a value of 3 becomes -1 and one callback is queued; a second call finds -1
      // already set and queues nothing.
      setIntegerValue(-1);
   }

   private void notifyObservers(int value) {
      assert Assertions3.check(isControlSurfaceThread());
      mScriptValue = value;
      if (mObservers != null) {
         for (IntegerValueChangedCallback callback : (List<IntegerValueChangedCallback>) mObservers) {
            callback.valueChanged(value);
         }
      }
   }
}
