/*
 * A device-cursor remote-controls page that always follows the display settings' main page
 * selector, unlike the variant keyed by a filter and index.
 */
package com.drarovan.flt.control_surface.proxy;

import unnamed.Display;
import unnamed.RemoteControlsPageSelector;

public class MainDeviceCursorRemoteControlsPageProxy extends DeviceCursorRemoteControlsPageProxy {
   public MainDeviceCursorRemoteControlsPageProxy(ControlSurfaceObject controlSurfaceObject, String pageName, int parameterCount) {
      super(controlSurfaceObject, pageName, parameterCount);
   }

   @Override
   protected RemoteControlsPageSelector getRemoteControlsPageSelectorFromDisplaySettings(Display settings) {
      return settings.getMainRemoteControlsPageSelector();
   }
}
