package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.callback.StringValueChangedCallback;
import com.drarovan.extension.callback.ValueChangedCallback;
import com.drarovan.extension.controller.api.StringValue;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

import java.util.List;

import unnamed.Assertions3;
import unnamed.TruncatableString;

/**
 * A text worked out on the document thread by its owner and passed on to the script. Observers
 * may ask for a length limit and for a text to show while the value is empty.
 */
public class ComputedStringValue extends ValueProxy implements StringValue {

   private String mValue = "";
   private TruncatableString mScriptValue = new TruncatableString("");

   public ComputedStringValue(ControlSurfaceObject parent) {
      super(parent);
   }

   @Override
   public Class getTargetType() {
      return String.class;
   }

   @Override
   protected void connectToTarget(Object target) {
   }

   @Override
   protected void disconnectFromTarget(Object target) {
   }

   @Override
   public String get() {
      assert Assertions3.check(isControlSurfaceThread());
      checkCanGet();
      return mScriptValue.toString();
   }

   @Override
   public void addValueObserver(StringValueChangedCallback callback) {
      doAddValueObserver(callback);
   }

   /**
    * The observer gets at most maxChars characters, and textWhenEmpty while the value is empty.
    */
   public void addValueObserver(int maxChars, String textWhenEmpty, StringValueChangedCallback callback) {
      notNull(callback, "callback");
      doAddValueObserver((StringValueChangedCallback) value -> {
         callback.valueChanged(value.isEmpty() && textWhenEmpty != null ? textWhenEmpty : new TruncatableString(value).getLimited(maxChars));
      });
   }

   @Override
   protected void sendDefaultValue(ValueChangedCallback callback) {
      ((StringValueChangedCallback) callback).valueChanged(mScriptValue.toString());
   }

   /** The value as the document thread last set it. */
   public String getValue() {
      return mValue;
   }

   public void setValue(String value) {
      setValue(new TruncatableString(value));
   }

   public void setValue(TruncatableString value) {
      assert Assertions3.check(isDocumentThread());
      assert Assertions3.check(value != null);
      if (!value.toString().equals(mValue)) {
         mValue = value.toString();
         if (isInterested()) {
            queueCallback(this, () -> notifyObservers(value));
         }
      }
   }

   public void unassign() {
      setValue("");
   }

   private void notifyObservers(TruncatableString value) {
      assert Assertions3.check(isControlSurfaceThread());
      mScriptValue = value;
      if (mObservers != null) {
         for (StringValueChangedCallback callback : (List<StringValueChangedCallback>) mObservers) {
            callback.valueChanged(value.toString());
         }
      }
   }
}
