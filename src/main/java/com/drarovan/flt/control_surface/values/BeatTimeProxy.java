/*
 * Bridges a listenable beat time between the document thread and the control surface thread.
 * Document-side values are read as numbers, with a missing target or a non-number counting as 0,
 * and are queued to the control surface thread. There, notifyObservers stores each value and tells
 * observers only when it differs. Script writes go the other way: set and inc check that the value
 * is finite, then run doSet on the document thread, which applies validateBeatTime and writes only
 * to a settable target. get returns the last value delivered, not the target's live value.
 */
package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.callback.DoubleValueChangedCallback;
import com.drarovan.extension.callback.ValueChangedCallback;
import com.drarovan.extension.controller.api.SettableBeatTimeValue;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

import java.util.List;

import unnamed.Assertions3;
import unnamed.EventListener;
import unnamed.Listenable;

/**
 * A time in beats of the document, such as a clip's play start or loop length, which the script
 * reads and sets. Subclasses say which beat times are valid.
 */
public abstract class BeatTimeProxy extends ValueProxy<Listenable> implements SettableBeatTimeValue {

   /**
    * Held in a field so that disconnect removes the same listener instance that connect added.
    */
   private final EventListener mTargetListener = event -> sendTargetValue();
   /**
    * Starts at 0 and is written only by notifyObservers on the control surface thread.
    */
   private double mScriptValue;

   protected BeatTimeProxy(ControlSurfaceObject parent) {
      super(parent);
   }

   /** The beat time that is actually stored when value is asked for. */
   protected abstract double validateBeatTime(double value);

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
      // Disconnect reports 0, the same value getTargetBeatTime gives without a target.
      queueValue(0.0);
   }

   private double getTargetBeatTime() {
      final Listenable target = getTarget();
      final Object value = target != null ? target.getValue() : null;
      // Any non-number, including null, reads as 0; an Integer 4 reads as 4.0.
      return value instanceof Number ? ((Number) value).doubleValue() : 0.0;
   }

   private void sendTargetValue() {
      queueValue(getTargetBeatTime());
   }

   private void queueValue(double value) {
      assert Assertions3.check(isDocumentThread());
      // The value is captured now, on the document thread, and compared later on the control
      // surface thread.
      queueCallback(this, () -> notifyObservers(value));
   }

   @Override
   public double get() {
      assert Assertions3.check(isControlSurfaceThread());
      checkCanGet();
      // Returns the cached value, which can lag behind a change that is still queued.
      return mScriptValue;
   }

   @Override
   public void set(double beats) {
      assert Assertions3.check(isControlSurfaceThread());
      isFinite(beats, "beats");
      exec(() -> doSet(beats));
   }

   @Override
   public void inc(double beats) {
      assert Assertions3.check(isControlSurfaceThread());
      isFinite(beats, "beats");
      // The offset is added to the target's value when the task runs, not to the cached value:
      // from a target at 4.0, inc(1.0) writes 5.0 even if get still shows an older value.
      exec(() -> doSet(getTargetBeatTime() + beats));
   }

   private void doSet(double beats) {
      assert Assertions3.check(isDocumentThread());
      final Listenable target = getTarget();
      // A missing or read-only target ignores the write. Validation runs only here, so both set
      // and inc pass through it.
      if (target != null && target.isSettable()) {
         target.setValue(Double.valueOf(validateBeatTime(beats)));
      }
   }

   public void addValueObserver(DoubleValueChangedCallback callback) {
      doAddValueObserver(callback);
   }

   @Override
   protected void sendDefaultValue(ValueChangedCallback callback) {
      ((DoubleValueChangedCallback) callback).valueChanged(mScriptValue);
   }

   private void notifyObservers(double value) {
      assert Assertions3.check(isControlSurfaceThread());
      // Equal values are dropped, so observers hear each change once; the doubles are compared
      // exactly.
      if (value == mScriptValue) {
         return;
      }
      mScriptValue = value;
      if (mObservers != null) {
         for (DoubleValueChangedCallback callback : (List<DoubleValueChangedCallback>) mObservers) {
            callback.valueChanged(value);
         }
      }
   }
}
