package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.document.core.iface.TrackBase;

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
      // Any track target is renamed; with no target nothing is.
      if(this.owner.getTarget() instanceof TrackBase) {
         ((TrackBase)this.owner.getTarget()).setName(this.name);
      }

   }
}
