/*
 * Runnable that selects the proxy's target in the selection of the session that belongs to the
 * target's nearest ClipEditTarget ancestor. It does nothing when there is no target or no such
 * ancestor.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.ramona.core.Context2;

import unnamed.MidiNoteTarget;
import unnamed.TrackContainer;

 class  DeviceProxyClosure2 implements Runnable
{
   public void run()
   {
      if (deviceProxy.getTarget() != null) {
         // The target is cast to TrackContainer to search its ancestors, and to Context2 when it
         // is selected.
         unnamed.ClipEditTarget mnt = (unnamed.ClipEditTarget) ((TrackContainer) deviceProxy.getTarget()).getAncestor(unnamed.ClipEditTarget.class);
         if (mnt != null) {
            mnt.getSession().getSelection()
                .select((Context2) deviceProxy.getTarget());
         }
      }
   }

    DeviceProxyClosure2(DeviceProxy proxy)
   {
      deviceProxy = proxy;
   }

   final DeviceProxy deviceProxy;
}
