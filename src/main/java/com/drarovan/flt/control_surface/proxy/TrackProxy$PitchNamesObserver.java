/*
 * Forwards the entries of a pitch-name message list to an indexed string callback, one call per
 * entry keyed by its pitch. When it starts listening, or when items are inserted or changed, each
 * affected entry's name is sent. When it stops listening, or items are about to be removed, null
 * is sent for each of those pitches instead, so the receiver can clear them. Every call goes
 * through queueCallback rather than straight to the callback, so delivery follows the base
 * observer's queueing.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.IndexedStringValueChangedCallback;

import java.util.Iterator;
import java.util.List;

import unnamed.BooleanValue2;
import unnamed.ControlSurfaceContext;
import unnamed.MessageList;
import unnamed.PitchNameEntry;
import unnamed.QueuedValueObserver;

class TrackProxy$PitchNamesObserver extends QueuedValueObserver implements BooleanValue2 {
   final TrackProxy owner;

   public TrackProxy$PitchNamesObserver(TrackProxy proxy, ControlSurfaceContext controlSurface, IndexedStringValueChangedCallback callback) {
      super(controlSurface, callback);
      this.owner = proxy;
   }

   /**
    * The pitch and name are captured by the lambda, so each queued call carries the values from
    * the moment the event arrived.
    */
   private void sendPitchName(int pitch, String name) {
      this.queueCallback(() -> {
         ((IndexedStringValueChangedCallback)this.mCallback).valueChanged(pitch, name);
      });
   }

   public void addedAsListenerTo(MessageList pitchNames) {
      Iterator iterator = ((List)pitchNames.getValue()).iterator();

      while(iterator.hasNext()) {
         PitchNameEntry pitchName = (PitchNameEntry)iterator.next();
         this.sendPitchName(pitchName.getPitch(), pitchName.getName());
      }

   }

   public void aboutToRemoveAsListenerFrom(MessageList pitchNames) {
      Iterator iterator = ((List)pitchNames.getValue()).iterator();

      while(iterator.hasNext()) {
         PitchNameEntry pitchName = (PitchNameEntry)iterator.next();
         this.sendPitchName(pitchName.getPitch(), null);
      }

   }

   public void insertedItems(MessageList messageList, int index, int count) {
      // Covers positions index through index+count-1: for index 2 and count 3 that is entries 2, 3
      // and 4.
      for(int i = index; i < index + count; ++i) {
         PitchNameEntry pitchName = (PitchNameEntry)messageList.get(i);
         this.sendPitchName(pitchName.getPitch(), pitchName.getName());
      }

   }

   /**
    * Left empty because changedItems resends the new names once the change is done.
    */
   public void aboutToChangeItems(MessageList messageList, int index, int count) {
   }

   /**
    * Runs while the items are still in the list, so get(i) can still read the pitches that need
    * clearing.
    */
   public void aboutToRemoveItems(MessageList messageList, int index, int count) {
      for(int i = index; i < index + count; ++i) {
         PitchNameEntry pitchName = (PitchNameEntry)messageList.get(i);
         this.sendPitchName(pitchName.getPitch(), null);
      }

   }

   public void changedItems(MessageList messageList, int index, int count) {
      for(int i = index; i < index + count; ++i) {
         PitchNameEntry pitchName = (PitchNameEntry)messageList.get(i);
         this.sendPitchName(pitchName.getPitch(), pitchName.getName());
      }

   }
}
