/*
 * Carries a document boolean to the control surface thread. Values are read on the document thread
 * and queued as tasks; on the control surface side they are stored, and observers are told only
 * when the value changes. Both the cached value and the fallback start at the constructor's
 * default, which is false for the one-argument constructor. Disconnecting queues the default, so a
 * script sees the default whenever no target is bound.
 */
package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.callback.BooleanValueChangedCallback;
import com.drarovan.extension.callback.ValueChangedCallback;
import com.drarovan.extension.controller.api.BooleanValue;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

import java.util.List;

import unnamed.Assertions3;
import unnamed.EventListener;
import unnamed.Listenable;

/**
 * A boolean of the document that the script reads: it follows its target's changes while
 * connected and falls back to the default value without one.
 */
public class BooleanValueProxy extends ValueProxy<Listenable> implements BooleanValue {

   /**
    * Held in a field so that disconnect removes the same listener instance that connect added.
    */
   private final EventListener mTargetListener = event -> sendTargetValue();
   private final boolean mDefaultValue;
   /**
    * After construction, written only by notifyObservers on the control surface thread.
    */
   private boolean mScriptValue;

   public BooleanValueProxy(ControlSurfaceObject parent) {
      this(parent, false);
   }

   public BooleanValueProxy(ControlSurfaceObject parent, boolean defaultValue) {
      super(parent);
      mDefaultValue = defaultValue;
      mScriptValue = defaultValue;
   }

   @Override
   public Class getTargetType() {
      return Listenable.class;
   }

   @Override
   protected void connectToTarget(Listenable target) {
      target.addListener(mTargetListener);
      sendTargetValue();
   }

   @Override
   protected void disconnectFromTarget(Listenable target) {
      target.removeListener(mTargetListener);
      // With default true and a target that was false, disconnect queues true, and observers hear
      // a change to true.
      queueValue(mDefaultValue);
   }

   private void sendTargetValue() {
      final Listenable target = getTarget();
      // Without a target the default is sent, the same value disconnect sends.
      queueValue(target != null ? target.getBoolValue() : mDefaultValue);
   }

   private void queueValue(boolean value) {
      assert Assertions3.check(isDocumentThread());
      // The value is captured now, on the document thread, and applied later on the control
      // surface thread.
      queueCallback(this, () -> notifyObservers(value));
   }

   @Override
   public boolean get() {
      assert Assertions3.check(isControlSurfaceThread());
      checkCanGet();
      // Returns the cached value, which can lag behind a change that is still queued.
      return mScriptValue;
   }

   @Override
   public void addValueObserver(BooleanValueChangedCallback callback) {
      doAddValueObserver(callback);
   }

   /**
    * A newly added observer gets the current cached value, which may differ from the constructor
    * default.
    */
   @Override
   protected void sendDefaultValue(ValueChangedCallback callback) {
      ((BooleanValueChangedCallback) callback).valueChanged(mScriptValue);
   }

   private void notifyObservers(boolean value) {
      assert Assertions3.check(isControlSurfaceThread());
      // Since the cache starts at the default, a target whose value equals the default causes no
      // callback on connect.
      if (value == mScriptValue) {
         return;
      }
      mScriptValue = value;
      if (mObservers != null) {
         for (BooleanValueChangedCallback callback : (List<BooleanValueChangedCallback>) mObservers) {
            callback.valueChanged(value);
         }
      }
   }
}
