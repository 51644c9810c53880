package com.drarovan.flt.control_surface.proxy;

import unnamed.CreatorFilter;

 /**
  * Runnable that applies a creator choice to the preset search session's creator filter. It uses
  * the same index layout as the creator names list, where entry 0 is the any item.
  */
 class  DeviceProxyClosure9 implements Runnable
{
   public void run()
   {
      if (deviceProxy.mPresetSearchSession != null) {
         CreatorFilter creators = deviceProxy.mPresetSearchSession.getCreatorFilter();
         // Index 0 is the "any" entry; higher indices select item index - 1.
         if (index == 0) {
            creators.clearSelection();
         }
         else if (index > 0 && creators.getItemCount() >= index) {
            creators.select(creators.getItem(index - 1));
         }
      }
   }

    DeviceProxyClosure9(DeviceProxy proxy, int index)
   {
      deviceProxy = proxy;
      this.index = index;
   }

   final DeviceProxy deviceProxy;
    final int index;
}
