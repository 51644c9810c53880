/*
 * Deferred action that moves the transport of the owner's document to a position given in beats.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.document.core.iface.ProjectDocument;

class TransportProxyClosure implements Runnable {
   final double beats;
   final TransportProxy owner;

   TransportProxyClosure(TransportProxy proxy, double beats) {
      this.owner = proxy;
      this.beats = beats;
   }

   public void run() {
      ProjectDocument doc = this.owner.getDocument();
      // With no document the move is dropped and no error is raised.
      if(doc != null) {
         doc.getTransport().setPosition(this.beats);
      }

   }
}
