/*
 * Binds cursor remote control pages to RemoteControlsTarget objects. The page selector a page
 * follows comes from the target's display settings, through the abstract hook that each subclass
 * implements to choose one selector. The document comes from the target itself.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.Display;
import unnamed.PageSelector;
import unnamed.RemoteControlsPageSelector;
import unnamed.RemoteControlsTarget;

/**
 * Remote control pages of a device; subclasses pick which page selector of the device's display
 * settings they follow.
 */
public abstract class DeviceCursorRemoteControlsPageProxy extends CursorRemoteControlsPageProxy {

   protected DeviceCursorRemoteControlsPageProxy(ControlSurfaceObject parent, String pageName, int parameterCount) {
      super(parent, pageName, parameterCount);
   }

   protected abstract RemoteControlsPageSelector getRemoteControlsPageSelectorFromDisplaySettings(Display settings);

   @Override
   protected PageSelector getPageSelectorForRemoteControls(RemoteControlsTarget target) {
      return getRemoteControlsPageSelectorFromDisplaySettings(target.getDisplay());
   }

   @Override
   public Class getTargetType() {
      return RemoteControlsTarget.class;
   }

   @Override
   protected ProjectDocument getDocumentFromTarget(Object target) {
      // The cast assumes the target is a RemoteControlsTarget, the type getTargetType reports; any
      // other object throws ClassCastException.
      return ((RemoteControlsTarget) target).getDocument();
   }
}
