/*
 * Deferred action that sends a note-off for the stored key to the owner's target on the default
 * MIDI channel, with the velocity run through VelocityConverter.
 */
package com.drarovan.flt.control_surface.proxy;

import unnamed.NoteTrack;
import unnamed.VelocityConverter;

class TrackProxyClosure6 implements Runnable {
   final int key;
   final int velocity;
   final TrackProxy owner;

   TrackProxyClosure6(TrackProxy proxy, int key, int velocity) {
      this.owner = proxy;
      this.key = key;
      this.velocity = velocity;
   }

   public void run() {
      // A null or non-note target is skipped, because instanceof is false in both cases.
      if(this.owner.getTarget() instanceof NoteTrack) {
         ((NoteTrack)this.owner.getTarget()).getNoteInput().noteOff(TrackProxy.DEFAULT_MIDI_CHANNEL, this.key, VelocityConverter.convert(this.velocity));
      }

   }
}
