/*
 * Deferred action that sends a note-on for the stored key to the owner's target on the default
 * MIDI channel, with the velocity run through VelocityConverter.
 */
package com.drarovan.flt.control_surface.proxy;

import unnamed.NoteTrack;
import unnamed.VelocityConverter;

class TrackProxyClosure5 implements Runnable {
   final int key;
   final int velocity;
   final TrackProxy owner;

   TrackProxyClosure5(TrackProxy proxy, int key, int velocity) {
      this.owner = proxy;
      this.key = key;
      this.velocity = velocity;
   }

   public void run() {
      // Any target that is not a NoteTrack, including null, makes this a no-op, because instanceof
      // is false for null.
      if(this.owner.getTarget() instanceof NoteTrack) {
         ((NoteTrack)this.owner.getTarget()).getNoteInput().noteOn(TrackProxy.DEFAULT_MIDI_CHANNEL, this.key, VelocityConverter.convert(this.velocity));
      }

   }
}
