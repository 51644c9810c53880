/*
 * Mirrors the index held in an AtomValue target as a name. Connecting queues getExternalName of
 * the target, disconnecting queues the default name, and each queued name reaches notifyObservers
 * on the control surface thread, which keeps it in mScriptValue for get. set hands the name to
 * exec, and doSet looks for the index whose name matches, stores that index in the target and
 * queues the name. Subclasses supply the name of each index.
 */
package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.callback.EnumValueChangedCallback;
import com.drarovan.extension.callback.ValueChangedCallback;
import com.drarovan.extension.controller.api.SettableEnumValue;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

import java.util.List;

import unnamed.AtomValue;
import unnamed.Assertions3;

/**
 * A choice held as an index in a value atom, which the script reads and sets by the external name
 * that getExternalName gives each index.
 */
public abstract class IndexedValueAtomProxy extends ValueProxy<AtomValue> implements SettableEnumValue {

   /** Indexes tried when looking up a name; an unknown name changes nothing. */
   private static final int MAX_INDEX = 128;

   /**
    * Sent to observers when the target goes away, and answered by get before any target is
    * connected.
    */
   private final String mDefaultValue;
   private String mScriptValue;

   public IndexedValueAtomProxy(ControlSurfaceObject parent, String defaultValue) {
      super(parent);
      mDefaultValue = defaultValue;
      mScriptValue = defaultValue;
   }

   protected abstract String getExternalName(AtomValue value);

   @Override
   public Class getTargetType() {
      return AtomValue.class;
   }

   @Override
   protected void connectToTarget(AtomValue target) {
      queueValue(getExternalName(target));
   }

   @Override
   protected void disconnectFromTarget(AtomValue target) {
      queueValue(mDefaultValue);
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
      exec(() -> doSet(value));
   }

   private void doSet(String value) {
      final AtomValue target = getTarget();
      // Without a target the name is dropped, not kept for a later target.
      if (target == null) {
         return;
      }
      // A separate atom is probed so the target's index changes only once a match is found; for
      // names A, B, C and the value B, indexes 0 and 1 are tried and the target gets 1.
      final AtomValue probe = new AtomValue();
      for (int index = 0; index < MAX_INDEX; index++) {
         probe.setIndex(index);
         final String name;
         try {
            name = getExternalName(probe);
         }
         catch (AssertionError pastLastIndex) {
            // getExternalName asserts on an index it has no name for: the choices end here.
            return;
         }
         if (value.equals(name)) {
            target.setIndex(index);
            queueValue(value);
            return;
         }
      }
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
      // A repeated name is ignored, so reconnecting to a target with the same name, or setting the
      // current name again, calls no observer.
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
