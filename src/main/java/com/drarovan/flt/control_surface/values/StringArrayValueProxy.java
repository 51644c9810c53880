/*
 * Keeps a script-side copy of a document string array that is updated but never observed. Listener
 * events pick the target's String[] or the default. The document thread queues a clone, which the
 * control surface thread stores in mScriptValue for get to return.
 */
package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.callback.ValueChangedCallback;
import com.drarovan.extension.controller.api.StringArrayValue;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

import unnamed.Assertions3;
import unnamed.EventListener;
import unnamed.Listenable;

/**
 * A list of texts of the document that the script reads, such as page names.
 */
public class StringArrayValueProxy extends ValueProxy<Listenable> implements StringArrayValue {

   private final EventListener mTargetListener = event -> sendTargetValue();
   private final String[] mDefaultValue;
   /**
    * Starts as the default array itself, without a copy. Each update replaces the array rather
    * than changing it in place.
    */
   private String[] mScriptValue;

   public StringArrayValueProxy(ControlSurfaceObject parent, String[] defaultValue) {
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
      queueValue(mDefaultValue);
   }

   private void sendTargetValue() {
      final Listenable target = getTarget();
      queueValue(target != null && target.getValue() instanceof String[] ? (String[]) target.getValue() : mDefaultValue);
   }

   private void queueValue(String[] value) {
      assert Assertions3.check(isDocumentThread());
      // Cloned on the document thread so that later writes to the target's array do not show in
      // what the script already holds; the strings themselves are shared.
      final String[] copy = value.clone();
      queueCallback(this, () -> mScriptValue = copy);
   }

   @Override
   public String[] get() {
      assert Assertions3.check(isControlSurfaceThread());
      checkCanGet();
      // The stored array itself is returned, so all callers between two updates share it.
      return mScriptValue;
   }

   /** Nobody observes the array through a callback; it is only read. */
   @Override
   protected boolean wantsToSendInitialDefaultValue() {
      return false;
   }

   @Override
   protected void sendDefaultValue(ValueChangedCallback callback) {
   }
}
