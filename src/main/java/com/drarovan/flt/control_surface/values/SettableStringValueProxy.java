/*
 * Mirrors a text value of the document to the script. Listener events read the target on the
 * document thread, turn the value into a string and queue it to the control surface thread. There,
 * notifyObservers keeps it in mScriptValue and calls observers if it changed. set writes through
 * exec only to a settable target.
 */
package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.callback.StringValueChangedCallback;
import com.drarovan.extension.callback.ValueChangedCallback;
import com.drarovan.extension.controller.api.SettableStringValue;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

import java.util.List;

import unnamed.Assertions3;
import unnamed.EventListener;
import unnamed.Listenable;
import unnamed.TruncatableString;

/**
 * A text of the document, such as a name, that the script reads and sets.
 */
public class SettableStringValueProxy extends ValueProxy<Listenable> implements SettableStringValue {

   private final EventListener mTargetListener = event -> sendTargetValue();
   private String mScriptValue = "";

   public SettableStringValueProxy(ControlSurfaceObject parent) {
      super(parent);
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
      queueValue("");
   }

   private void sendTargetValue() {
      final Listenable target = getTarget();
      final Object value = target != null ? target.getValue() : null;
      // Any non-null value is shown by its toString; a null value and a missing target both give
      // "".
      queueValue(value != null ? value.toString() : "");
   }

   private void queueValue(String value) {
      assert Assertions3.check(isDocumentThread());
      queueCallback(this, () -> notifyObservers(value));
   }

   @Override
   public String get() {
      assert Assertions3.check(isControlSurfaceThread());
      checkCanGet();
      return mScriptValue;
   }

   @Override
   public void set(String value) {
      assert Assertions3.check(isControlSurfaceThread());
      notNull(value, "value");
      exec(() -> {
         final Listenable target = getTarget();
         if (target != null && target.isSettable()) {
            target.setValue(value);
         }
      });
   }

   @Override
   public void addValueObserver(StringValueChangedCallback callback) {
      doAddValueObserver(callback);
   }

   /**
    * The observer gets at most maxChars characters, and textWhenEmpty while the text is empty.
    */
   public void addValueObserver(int maxChars, String textWhenEmpty, StringValueChangedCallback callback) {
      notNull(callback, "callback");
      // The wrapper, not the caller's callback, goes into the observer list, so the immediate
      // default value and later changes pass through the same limit and empty text. Example: with
      // textWhenEmpty "None", the initial "" reaches the callback as "None"; with textWhenEmpty
      // null it goes to getLimited instead.
      doAddValueObserver((StringValueChangedCallback) value -> {
         callback.valueChanged(value.isEmpty() && textWhenEmpty != null ? textWhenEmpty : new TruncatableString(value).getLimited(maxChars));
      });
   }

   @Override
   protected void sendDefaultValue(ValueChangedCallback callback) {
      ((StringValueChangedCallback) callback).valueChanged(mScriptValue);
   }

   private void notifyObservers(String value) {
      assert Assertions3.check(isControlSurfaceThread());
      // Because mScriptValue starts as "", an empty first value notifies no one.
      if (value.equals(mScriptValue)) {
         return;
      }
      mScriptValue = value;
      if (mObservers != null) {
         for (StringValueChangedCallback callback : (List<StringValueChangedCallback>) mObservers) {
            callback.valueChanged(value);
         }
      }
   }
}
