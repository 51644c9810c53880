package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.document.core.iface.TrackBase;

import unnamed.ItemListObserver;
import unnamed.MessageList;

/**
 * Observer on the track list that keeps the owner's position in step with any structural change of
 * that list.
 */
class TrackProxyClosure8 extends ItemListObserver<TrackBase> {
   final TrackProxy owner;

   TrackProxyClosure8(TrackProxy proxy, boolean allowUndo) {
      super(allowUndo);
      this.owner = proxy;
   }

   /**
    * Attaching computes the position at once, so it is valid before any list change arrives.
    */
   public void addedAsListenerTo(MessageList trackList) {
      this.owner.updatePosition();
   }

   public void aboutToRemoveAsListenerFrom(MessageList trackList) {
      // No longer observed: mark the position as unknown
      this.owner.mPosition.setIntegerValue(-1);
   }

   public void insertedItems(MessageList messageList, int index, int count) {
      this.owner.updatePosition();
   }

   /**
    * Runs before the items are removed, so the position is set to the one the track has once they
    * are gone: lower by their count when they stand before it, -1 when it is among them.
    */
   public void aboutToRemoveItems(MessageList messageList, int index, int count) {
      this.owner.updatePosition();
      final int position = this.owner.mPosition.getValue();
      if (position >= index) {
         this.owner.mPosition.setIntegerValue(position >= index + count ? position - count : -1);
      }
   }

   public void changedItems(MessageList messageList, int index, int count) {
      this.owner.updatePosition();
   }

   protected void insertedItem(MessageList itemList, TrackBase item, int index) {
      this.owner.updatePosition();
   }

   protected void aboutToRemoveItem(MessageList itemList, TrackBase item, int index) {
      this.owner.updatePosition();
   }
}
