package com.drarovan.flt.control_surface.proxy;

import unnamed.EventListener;
import unnamed.ValuePair3;

/**
 * Follows the slot selection: the slot proxy is selected while the selected item is its target.
 */
class ClipLauncherSlotProxyClosure6 implements EventListener {
   final ClipLauncherSlotProxy owner;

   ClipLauncherSlotProxyClosure6(ClipLauncherSlotProxy proxy) {
      this.owner = proxy;
   }

   @Override
   public void eventOccurred(Object event) {
      final Object selected = ((ValuePair3) event).getFirst();
      this.owner.mIsSelected.setBoolValue(selected != null && selected == this.owner.getTarget());
   }
}
