package com.drarovan.flt.control_surface.proxy;

import com.drarovan.ramona.core.HierarchyListener;

/**
 * Invalidates the clip proxy's grid when anything below the clip changes.
 */
class ClipProxyClosure2 implements HierarchyListener {
   final ClipProxy owner;

   ClipProxyClosure2(ClipProxy proxy) {
      this.owner = proxy;
   }

   @Override
   public void eventOccurred(Object event) {
      this.owner.invalidateGrid();
   }
}
