package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.BrowserItem;

/**
 * An entry of a browser column, such as the one under the column's cursor.
 */
public class BrowserItemProxy extends ControlSurfaceObjectProxy implements BrowserItem {

   public BrowserItemProxy(ControlSurfaceObject parent) {
      super(parent);
   }

   @Override
   public Class getTargetType() {
      return Object.class;
   }

   @Override
   protected void connectToTarget(Object target) {
   }

   @Override
   protected void disconnectFromTarget(Object target) {
   }
}
