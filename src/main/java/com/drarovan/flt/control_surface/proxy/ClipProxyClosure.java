package com.drarovan.flt.control_surface.proxy;

/**
 * The grid refresh a clip proxy schedules after an invalidation; it clears the pending flag so
 * the next invalidation schedules again.
 */
class ClipProxyClosure implements Runnable {
   final ClipProxy owner;

   ClipProxyClosure(ClipProxy proxy) {
      this.owner = proxy;
   }

   public void run() {
      this.owner.mHasInvalidatedGrid = false;
      if (this.owner.getTarget() != null) {
         this.owner.updateGrid();
      }
   }
}
