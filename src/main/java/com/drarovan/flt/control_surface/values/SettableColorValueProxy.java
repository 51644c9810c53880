/*
 * Mirrors a document colour to the script as three float components. Listener events and target
 * changes on the document thread build an RGB array and queue it to the control surface thread.
 * There, notifyObservers stores the array in mScriptValue and calls observers only when it
 * differs. The script's set call goes back through exec to write a Color3 and switch the colour
 * flag on.
 */
package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.callback.ColorValueChangedCallback;
import com.drarovan.extension.callback.ValueChangedCallback;
import com.drarovan.extension.controller.api.SettableColorValue;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

import java.util.List;

import unnamed.Assertions3;
import unnamed.Color3;
import unnamed.EventListener;
import unnamed.Listenable;

/**
 * The colour of a clip, slot or scene as the script sees it. The target holds the colour; an
 * optional second value says whether the object has a colour of its own, and setting a colour
 * turns it on. Without a colour all components read 0.
 */
public class SettableColorValueProxy extends ValueProxy<Listenable> implements SettableColorValue {

   /**
    * One listener is shared by the colour target and the flag, so a change to either re-reads
    * both.
    */
   private final EventListener mTargetListener = event -> sendTargetValue();
   private Listenable mHasColor;
   /**
    * Written only by notifyObservers on the control surface thread and read there by red, green,
    * blue and sendDefaultValue. It starts as (0, 0, 0).
    */
   private float[] mScriptValue = new float[3];

   public SettableColorValueProxy(ControlSurfaceObject parent) {
      super(parent);
   }

   @Override
   public Class getTargetType() {
      return Listenable.class;
   }

   /** Targets the colour together with the value telling whether it is set. */
   public void setTarget(Object color, Object hasColor) {
      assert Assertions3.check(isDocumentThread());
      // The old flag's listener is removed first, so a flag that is switched out keeps no callback
      // into this proxy.
      if (mHasColor != null) {
         mHasColor.removeListener(mTargetListener);
      }
      mHasColor = (Listenable) hasColor;
      if (mHasColor != null) {
         mHasColor.addListener(mTargetListener);
      }
      setTarget(color);
      // Re-sends now that the new flag is in place; notifyObservers drops the array if it is equal
      // to the current one.
      if (color != null) {
         sendTargetValue();
      }
   }

   /**
    * Clears the flag as well; after that sendTargetValue counts the colour as set, because a null
    * flag reads as true.
    */
   @Override
   protected void disconnectFromTargetAlways(Listenable target) {
      if (mHasColor != null) {
         mHasColor.removeListener(mTargetListener);
         mHasColor = null;
      }
   }

   @Override
   protected void connectToTarget(Listenable target) {
      target.addListener(mTargetListener);
      sendTargetValue();
   }

   @Override
   protected void disconnectFromTarget(Listenable target) {
      target.removeListener(mTargetListener);
      queueValue(new float[3]);
   }

   private void sendTargetValue() {
      final Listenable target = getTarget();
      // Example: the flag is present and false while the target holds a Color3 of (1, 0.5, 0); the
      // value sent is still (0, 0, 0).
      final boolean hasColor = mHasColor == null || mHasColor.getBoolValue();
      if (target != null && hasColor && target.getValue() instanceof Color3) {
         final Color3 color = (Color3) target.getValue();
         queueValue(new float[]{color.getRed(), color.getGreen(), color.getBlue()});
      } else {
         queueValue(new float[3]);
      }
   }

   private void queueValue(float[] rgb) {
      assert Assertions3.check(isDocumentThread());
      queueCallback(this, () -> notifyObservers(rgb));
   }

   @Override
   public float red() {
      checkCanGet();
      return mScriptValue[0];
   }

   @Override
   public float green() {
      checkCanGet();
      return mScriptValue[1];
   }

   @Override
   public float blue() {
      checkCanGet();
      return mScriptValue[2];
   }

   @Override
   public void set(float red, float green, float blue) {
      assert Assertions3.check(isControlSurfaceThread());
      inRange(red, 0.0, 1.0, "red");
      inRange(green, 0.0, 1.0, "green");
      inRange(blue, 0.0, 1.0, "blue");
      exec(() -> {
         final Listenable target = getTarget();
         if (target != null && target.isSettable()) {
            target.setValue(new Color3(red, green, blue));
            // The flag is switched on only after the colour is written, and only if the target was
            // settable.
            if (mHasColor != null && mHasColor.isSettable()) {
               mHasColor.setBoolValue(true);
            }
         }
      });
   }

   @Override
   public void addValueObserver(ColorValueChangedCallback callback) {
      doAddValueObserver(callback);
   }

   @Override
   protected void sendDefaultValue(ValueChangedCallback callback) {
      ((ColorValueChangedCallback) callback).valueChanged(mScriptValue[0], mScriptValue[1], mScriptValue[2]);
   }

   private void notifyObservers(float[] rgb) {
      assert Assertions3.check(isControlSurfaceThread());
      // Arrays.equals compares element by element, so a freshly built array with the same
      // components counts as no change.
      if (java.util.Arrays.equals(rgb, mScriptValue)) {
         return;
      }
      mScriptValue = rgb;
      if (mObservers != null) {
         for (ColorValueChangedCallback callback : (List<ColorValueChangedCallback>) mObservers) {
            callback.valueChanged(rgb[0], rgb[1], rgb[2]);
         }
      }
   }
}
