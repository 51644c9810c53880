/*
 * Control-surface proxy for a browser column that hands out a cursor item proxy and item bank
 * proxies. It caches one bank per requested size, so repeated requests return the same bank. When
 * the column's target changes, every cached bank is pointed at that same target. Subclasses supply
 * the concrete bank and cursor proxies and the search session.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.BooleanValueChangedCallback;
import com.drarovan.extension.callback.IntegerValueChangedCallback;
import com.drarovan.extension.controller.api.BrowserColumn;
import com.drarovan.extension.controller.api.BrowserItem;
import com.drarovan.extension.controller.api.IntegerValue;
import com.drarovan.flt.control_surface.values.ListValueLengthProxy;

import unnamed.Assertions3;
import unnamed.ContentRef;
import unnamed.IntMultiMap;
import unnamed.IntMultiMapImpl;

public abstract class BrowserColumnProxy extends ControlSurfaceObjectProxy implements BrowserColumn {

   public BrowserColumnProxy(ControlSurfaceObject parent) {
      super(parent);
   }

   public abstract ContentRef getSearchSession();

   @Override
   public void addExistsObserver(BooleanValueChangedCallback c) {
      deprecated(1, 2, "Use exists() instead");
      exists().addValueObserver(c);
   }

   @Override
   public IntegerValue entryCount() {
      newSince(2);
      return mEntryCount;
   }

   @Override
   public void addEntryCountObserver(IntegerValueChangedCallback c) {
      deprecated(1, 2, "Use entryCount().addValueObserver(callback)");
      mEntryCount.addValueObserver(c);
   }



   @Override
   public BrowserItem createCursorItem() {
      return mCursorItemProxy;
   }

   @Override
   public BrowserItemBankProxy createItemBank(int size) {
      assert Assertions3.isTrue(isControlSurfaceThread());

      // The same size returns the same instance, so two callers asking for a bank of 8 share one
      // bank and its scroll position.
      if (mItemBankMap.contains(size)) {
         return (BrowserItemBankProxy)mItemBankMap.get(size);
      }
      else {
         BrowserItemBankProxy proxy = createBankProxy(size);
         mItemBankMap.put(size, proxy);
         return proxy;
      }
   }

   protected abstract BrowserItemBankProxy createBankProxy(int size);

   @Override
   protected void targetChanged() {
      super.targetChanged();
      Object t = getTarget();
      // Banks mirror whatever target the column now has, including when it changes again later.
      mItemBankMap.values().forEach(bank -> ((BrowserItemBankProxy)bank).setTarget(t));
   }

   public BrowserItemProxy getCursorItemProxy() {
      return mCursorItemProxy;
   }

   private IntMultiMap mItemBankMap = new IntMultiMapImpl();
   /**
    * Created during this class's field initialization, which runs after super(parent) but before
    * subclass field initializers, so implementations of createCursorItemProxy cannot rely on their
    * own fields.
    */
   private BrowserItemProxy mCursorItemProxy = createCursorItemProxy();
   protected final ListValueLengthProxy mEntryCount = new ListValueLengthProxy(this);

   protected abstract BrowserItemProxy createCursorItemProxy();
}
