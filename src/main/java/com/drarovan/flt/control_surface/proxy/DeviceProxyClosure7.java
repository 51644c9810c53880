/*
 * Runnable that loads the preset at a given position in the proxy's preset list into the target,
 * using the absolute path of the preset's file. It does nothing unless there is both a target and
 * a preset search session.
 */
package com.drarovan.flt.control_surface.proxy;

import unnamed.Assertions3;
import unnamed.Preset;
import unnamed.PresetList;
import unnamed.TrackContainer;

 class  DeviceProxyClosure7 implements Runnable
{
   public void run()
   {
      if (deviceProxy.getTarget() != null &&
          deviceProxy.mPresetSearchSession != null) {
         PresetList presets = deviceProxy.mPresetSearchSession.getPresets();
         // The index is checked when the runnable executes, against the list as it is then, so an
         // index taken earlier is skipped if the list has shrunk. For example, index 5 on a list
         // of 5 presets does nothing.
         if (index >= 0 && index < presets.getCount()) {
            Preset preset  = (Preset) presets.getItem(index);
            assert Assertions3.check(preset != null);
            if (preset != null) {
               ((TrackContainer) deviceProxy.getTarget())
                   .loadPreset(preset.getFile()
                            .getAbsolutePath());
            }
         }
      }
   }

    DeviceProxyClosure7(DeviceProxy proxy, int index)
   {
      deviceProxy = proxy;
      this.index = index;
   }

   final DeviceProxy deviceProxy;
    final int index;
}
