/*
 * Runnable that moves the proxy's preset creator filter to its next entry and shows a notification
 * naming the newly selected item. It does nothing unless there is both a target and a preset
 * search session.
 */
package com.drarovan.flt.control_surface.proxy;

import unnamed.CreatorFilter;
import unnamed.FilterItem;

 class  DeviceProxyClosure implements Runnable
{
   public void run()
   {
      if (deviceProxy.getTarget() != null &&
          deviceProxy.mPresetSearchSession != null) {
         // The session is updated from its stored state before the creator filter is read and
         // advanced.
         deviceProxy.updatePresetSearchSessionFromStoredState();
         CreatorFilter presetsList = deviceProxy.mPresetSearchSession.getCreatorFilter();
         presetsList.selectNext();
         FilterItem preset = presetsList.getSelectedItem(0);
         // If nothing is selected after the step, no notification is shown.
         if (preset != null) {
            deviceProxy.showPresetNotification(preset.getName(),
                                                 deviceProxy.getPresetCreatorPrefix());
         }
      }
   }

    DeviceProxyClosure(DeviceProxy proxy)
   {
      deviceProxy = proxy;
   }

   final DeviceProxy deviceProxy;
}
