/*
 * Counts the items of a MessageList target. On connect it registers itself as the list's observer
 * and queues the size; it queues the count again after each insertion and before each removal, and
 * queues 0 on disconnect. The counts are applied on the control surface thread by notifyObservers,
 * which drops repeats, and get answers with the last applied count.
 */
package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.callback.IntegerValueChangedCallback;
import com.drarovan.extension.callback.ValueChangedCallback;
import com.drarovan.extension.controller.api.IntegerValue;
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

import java.util.List;

import unnamed.Assertions3;
import unnamed.BooleanValue2;
import unnamed.MessageList;

/**
 * The number of items of a list of the document, such as the entries of a browser column.
 */
public class ListValueLengthProxy extends ValueProxy<MessageList> implements IntegerValue, BooleanValue2 {

   /**
    * Starts at 0, so connecting to an empty list calls no observer.
    */
   private int mScriptValue;

   public ListValueLengthProxy(ControlSurfaceObject parent) {
      super(parent);
   }

   @Override
   public Class getTargetType() {
      return MessageList.class;
   }

   @Override
   protected void connectToTarget(MessageList target) {
      target.addObserver(this);
      queueValue(target.size());
   }

   @Override
   protected void disconnectFromTarget(MessageList target) {
      target.removeObserver(this);
      // 0 rather than the last size, so the count reads as nothing while no list is connected.
      queueValue(0);
   }

   @Override
   public void insertedItems(MessageList list, int index, int count) {
      // size() is used as it is here, unlike the removal callback, which subtracts count.
      queueValue(list.size());
   }

   /** Sent before the removal, so the count is what remains afterwards. */
   @Override
   public void aboutToRemoveItems(MessageList list, int index, int count) {
      // For example, 5 items with 2 being removed queue 3.
      queueValue(list.size() - count);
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
