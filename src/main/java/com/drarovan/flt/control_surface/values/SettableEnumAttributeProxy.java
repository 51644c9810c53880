/*
 * Mirrors an enum-valued document attribute to the script as the item's name. Document-side events
 * convert the target's Mask to a name and queue it to the control surface thread, where
 * notifyObservers stores it and informs observers when it changes. set works the other way: it
 * resolves the name to an item, then writes it through exec. Both directions use
 * convertEnumValueToString, so an override renames both what is read and what set accepts.
 */
package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.callback.EnumValueChangedCallback;
import com.drarovan.extension.callback.ValueChangedCallback;
import com.drarovan.extension.controller.api.SettableEnumValue;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;
import com.drarovan.ramona.core.Mask;

import java.util.List;

import unnamed.Assertions3;
import unnamed.ClipRangeException;
import unnamed.EventListener;
import unnamed.Listenable;

/**
 * An enum attribute of the document that the script reads and sets by item name. Subclasses map
 * items to the names the API uses; by default an item is named by its key.
 */
public class SettableEnumAttributeProxy extends ValueProxy<Listenable> implements SettableEnumValue {

   private final EventListener mTargetListener = event -> sendTargetValue();
   /**
    * This is the fallback whenever there is no target or the target holds no Mask. Its class also
    * supplies the items that set can choose from.
    */
   private final Mask mDefaultValue;
   private String mScriptValue;

   public SettableEnumAttributeProxy(ControlSurfaceObject parent, Mask defaultValue) {
      super(parent);
      assert Assertions3.check(defaultValue != null);
      mDefaultValue = defaultValue;
      // The script sees the default's name until the first value from the document arrives.
      mScriptValue = convertEnumValueToString(defaultValue);
   }

   protected String convertEnumValueToString(Mask value) {
      return value.getKey();
   }

   /** The item of the default value's enum with that name, or null when there is none. */
   protected Mask convertStringValueToEnumValue(String name) {
      // getEnumConstants returns null when the class is not an enum type; then no name matches and
      // set rejects every value.
      final Object[] items = mDefaultValue.getClass().getEnumConstants();
      if (items != null) {
         for (Object item : items) {
            if (convertEnumValueToString((Mask) item).equals(name)) {
               return (Mask) item;
            }
         }
      }
      return null;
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

   /**
    * On disconnect the script falls back to the default's name rather than keeping the last item.
    */
   @Override
   protected void disconnectFromTarget(Listenable target) {
      target.removeListener(mTargetListener);
      queueValue(convertEnumValueToString(mDefaultValue));
   }

   private void sendTargetValue() {
      final Listenable target = getTarget();
      final Object value = target != null ? target.getValue() : null;
      queueValue(convertEnumValueToString(value instanceof Mask ? (Mask) value : mDefaultValue));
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
      // The name is resolved on the script thread, so an unknown name throws ClipRangeException to
      // the caller instead of failing later inside exec.
      final Mask item = convertStringValueToEnumValue(value);
      if (item == null) {
         throw new ClipRangeException("Invalid value: " + value);
      }
      exec(() -> {
         final Listenable target = getTarget();
         if (target != null && target.isSettable()) {
            target.setValue(item);
         }
      });
   }

   @Override
   public void addValueObserver(EnumValueChangedCallback callback) {
      doAddValueObserver(callback);
   }

   @Override
   protected void sendDefaultValue(ValueChangedCallback callback) {
      ((EnumValueChangedCallback) callback).valueChanged(mScriptValue);
   }

   private void notifyObservers(String value) {
      assert Assertions3.check(isControlSurfaceThread());
      // Equal names stop here, so a listener event that leaves the item unchanged calls no
      // observer.
      if (value.equals(mScriptValue)) {
         return;
      }
      mScriptValue = value;
      if (mObservers != null) {
         for (EnumValueChangedCallback callback : (List<EnumValueChangedCallback>) mObservers) {
            callback.valueChanged(value);
         }
      }
   }
}
