package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.callback.ValueChangedCallback;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceProxy;

import java.util.ArrayList;

import unnamed.Assertions3;
import unnamed.ClipRangeException;

/**
 * Base of the values a controller script reads and observes. Observers and interest are declared
 * on the control surface thread while the driver initialises; values reach the script by callbacks
 * queued from the document thread, so each thread reads only its own copy.
 */
public abstract class ValueProxy<T> extends ControlSurfaceProxy<T> {

   private boolean mIsInterested;

   protected ValueProxy(ControlSurfaceObject parent) {
      super(parent);
   }

   public void markInterested() {
      doMarkInterested();
   }

   protected void doMarkInterested() {
      assert Assertions3.check(isControlSurfaceThread());
      checkIsInitializingDriver();
      mIsInterested = true;
   }

   /**
    * A value nobody marked or observed is not kept up to date, so it is only connected to its
    * target while interested.
    */
   @Override
   public boolean isInterested() {
      return mIsInterested || shouldBeInterestedByDefault();
   }

   protected boolean shouldBeInterestedByDefault() {
      return false;
   }

   protected final void checkCanGet() {
      if (!isInterested()) {
         throw new ClipRangeException("Value not marked as interested: call markInterested() or add an observer during init");
      }
   }

   public void addValueObserver(ValueChangedCallback callback) {
      doAddValueObserver(callback);
   }

   /**
    * The observer goes into the object's observer list; unless the subclass says otherwise, it is
    * told the current value at once.
    */
   protected void doAddValueObserver(ValueChangedCallback callback) {
      assert Assertions3.check(isControlSurfaceThread());
      notNull(callback, "callback");
      checkIsInitializingDriver();
      doMarkInterested();
      if (mObservers == null) {
         mObservers = new ArrayList(2);
      }
      mObservers.add(callback);
      if (wantsToSendInitialDefaultValue()) {
         sendDefaultValue(callback);
      }
   }

   protected boolean wantsToSendInitialDefaultValue() {
      return true;
   }

   protected abstract void sendDefaultValue(ValueChangedCallback callback);
}
