/*
 * A device-cursor remote-controls page whose selector is picked by a fixed filter string and index
 * rather than the main selector. Both are set once at construction, and each lookup passes them to
 * the display settings.
 */
package com.drarovan.flt.control_surface.proxy;

import unnamed.Assertions3;
import unnamed.Display;
import unnamed.RemoteControlsPageSelector;

public class IndependentDeviceCursorRemoteControlsPageProxy extends DeviceCursorRemoteControlsPageProxy {
   private final String mFilter;
   private final int mFilterIndex;

   public IndependentDeviceCursorRemoteControlsPageProxy(ControlSurfaceObject controlSurfaceObject, String pageName, int parameterCount,
                                                         String filter, final int filterIndex) {
      super(controlSurfaceObject, pageName, parameterCount);

      assert Assertions3.holds(filter != null);
      assert Assertions3.holds(filterIndex >= 0);

      // With assertions off, a null filter is stored as the empty string, so the lookup never
      // receives null.
      mFilter = (filter != null) ? filter : "";
      mFilterIndex = filterIndex;
   }

   public String getFilter() {
      return mFilter;
   }

   public int getFilterIndex() {
      return mFilterIndex;
   }

   @Override
   protected RemoteControlsPageSelector getRemoteControlsPageSelectorFromDisplaySettings(Display settings) {
      return settings.getRemoteControlsPageSelector(mFilter, mFilterIndex);
   }
}
