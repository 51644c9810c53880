/*
 * Event listener that passes every event on to the proxy's deviceContentsChanged, without reading
 * the event data.
 */
package com.drarovan.flt.control_surface.proxy;

import unnamed.EventListener;

 class  DeviceProxyClosure10
   implements EventListener
{
   public void eventOccurred(Object data)
   {
      deviceProxy.deviceContentsChanged();
   }

    DeviceProxyClosure10(DeviceProxy proxy)
   {
      deviceProxy = proxy;
   }

   final DeviceProxy deviceProxy;
}
