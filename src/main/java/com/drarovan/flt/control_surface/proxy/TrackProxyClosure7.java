package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.document.core.iface.TrackBase;

import unnamed.NoteTrack;

/**
 * Runnable that renames the owner's target track to the captured name.
 */
class TrackProxyClosure7 implements Runnable {
   final String name;
   final TrackProxy owner;

   TrackProxyClosure7(TrackProxy proxy, String name) {
      this.owner = proxy;
      this.name = name;
   }

   public void run() {
      // Only note tracks get renamed; any other TrackBase target is left unchanged.
      if(this.owner.getTarget() instanceof NoteTrack) {
         ((TrackBase)this.owner.getTarget()).setName(this.name);
      }

   }
}
