/*
 * Follows a Listenable target. Connecting registers mTargetListener and sends the current value,
 * each event from the target sends the value again, and disconnecting unregisters the listener and
 * sends the default. Values are queued from the document thread and applied by notifyObservers on
 * the control surface thread, where get reads them.
 */
package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.callback.IntegerValueChangedCallback;
import com.drarovan.extension.callback.ValueChangedCallback;
import com.drarovan.extension.controller.api.IntegerValue;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

import java.util.List;

import unnamed.Assertions3;
import unnamed.EventListener;
import unnamed.Listenable;

/**
 * An integer of the document that the script reads, following its target while connected.
 */
public class IntegerValueProxy extends ValueProxy<Listenable> implements IntegerValue {

   /**
    * Kept as one instance so that removeListener receives the same object that addListener was
    * given.
    */
   private final EventListener mTargetListener = event -> sendTargetValue();
   private final int mDefaultValue;
   private int mScriptValue;

   public IntegerValueProxy(ControlSurfaceObject parent) {
      this(parent, 0);
   }

   public IntegerValueProxy(ControlSurfaceObject parent, int defaultValue) {
      super(parent);
      mDefaultValue = defaultValue;
      // mScriptValue starts at the default, so a first send of an equal value calls no observer.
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
      queueValue(mDefaultValue);
   }

   private void sendTargetValue() {
      final Listenable target = getTarget();
      // A missing target, or a value that is not a Number, falls back to the default; a Double of
      // 2.7 arrives as 2, since intValue drops the fraction.
      final Object value = target != null ? target.getValue() : null;
      queueValue(value instanceof Number ? ((Number) value).intValue() : mDefaultValue);
   }

   private void queueValue(int value) {
      assert Assertions3.check(isDocumentThread());
      queueCallback(this, () -> notifyObservers(value));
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

   private void notifyObservers(int value) {
      assert Assertions3.check(isControlSurfaceThread());
      // Events that leave the integer unchanged, such as 2.7 followed by 2.9, reach no observer.
      if (value == mScriptValue) {
         return;
      }
      mScriptValue = value;
      if (mObservers != null) {
         for (IntegerValueChangedCallback callback : (List<IntegerValueChangedCallback>) mObservers) {
            callback.valueChanged(value);
         }
      }
   }
}
