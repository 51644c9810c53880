/*
 * Deferred action that plays one note on the owner's target note track: the stored key goes to
 * playNote on the default MIDI channel, with the converted velocity and the fixed arguments 0.5F
 * and 100L.
 */
package com.drarovan.flt.control_surface.proxy;

import unnamed.NoteTrack;
import unnamed.VelocityConverter;

class TrackProxyClosure4 implements Runnable {
   final int key;
   final int velocity;
   final TrackProxy owner;

   TrackProxyClosure4(TrackProxy proxy, int key, int velocity) {
      this.owner = proxy;
      this.key = key;
      this.velocity = velocity;
   }

   public void run() {
      if(this.owner.getChannel() instanceof NoteTrack) {
         ((NoteTrack)this.owner.getTarget()).getNoteInput().playNote(TrackProxy.DEFAULT_MIDI_CHANNEL, this.key, VelocityConverter.convert(this.velocity), 0.5F, 100L);
      }

   }
}
