/*
 * Keeps a fixed number of entry proxies, made once in the constructor. A
 * ListValueBankItemTargetUpdater points them at a scrolled window of the target list, and lookups
 * and scrolling go straight to that updater.
 */
package com.drarovan.flt.control_surface.proxy;

import unnamed.MessageList;

/**
 * A window of the entries of a browser column; it follows the column's entry list.
 */
public class BrowserItemBankProxy extends ControlSurfaceObjectProxy {

   private final BrowserItemProxy[] mItems;
   private final ListValueBankItemTargetUpdater mBankUpdater;

   public BrowserItemBankProxy(ControlSurfaceObject parent, int size) {
      super(parent);
      mItems = new BrowserItemProxy[size];
      for (int i = 0; i < size; i++) {
         mItems[i] = new BrowserItemProxy(this);
      }
      // The updater is built last because it needs the filled array of entry proxies to hand
      // targets to.
      mBankUpdater = new ListValueBankItemTargetUpdater(this, mItems);
   }

   @Override
   public Class getTargetType() {
      return MessageList.class;
   }

   public BrowserItemProxy getItemAt(int index) {
      return (BrowserItemProxy) mBankUpdater.getItemAt(index);
   }

   public void scrollBy(int amount) {
      mBankUpdater.scrollBy(amount);
   }

   @Override
   protected void connectToTargetAlways(Object entries) {
      // The list reaches the updater only through the Always hooks; the plain connect and
      // disconnect hooks below do nothing.
      mBankUpdater.setTarget(entries);
   }

   @Override
   protected void disconnectFromTargetAlways(Object entries) {
      mBankUpdater.clearTarget();
   }

   @Override
   protected void connectToTarget(Object target) {
   }

   @Override
   protected void disconnectFromTarget(Object target) {
   }
}
