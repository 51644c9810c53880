package com.drarovan.flt.control_surface.proxy;

import unnamed.CategoryFilter;

 /**
  * Runnable that applies a category choice to the preset search session's category filter. It uses
  * the same index layout as the category names list, where entry 0 is the any item.
  */
 class  DeviceProxyClosure8 implements Runnable
{
   public void run()
   {
      if (deviceProxy.mPresetSearchSession != null) {
         CategoryFilter categories = deviceProxy.mPresetSearchSession.getCategoryFilter();
         // Index 0 is the "any" entry; higher indices select item index - 1.
         if (index == 0) {
            categories.clearSelection();
         }
         else if (index > 0 && categories.getItemCount() >= index) {
            categories.select(categories.getItem(index - 1));
         }
      }
   }

    DeviceProxyClosure8(DeviceProxy proxy, int index)
   {
      deviceProxy = proxy;
      this.index = index;
   }

   final DeviceProxy deviceProxy;
    final int index;
}
