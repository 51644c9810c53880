/*
 * Keeps the proxy's has-layers value in step with plugin bus count events. The first element of
 * the event pair is the count. Any count above one sets the value true, so 2 gives true while 1 or
 * 0 gives false.
 */
package com.drarovan.flt.control_surface.proxy;

import unnamed.EventHandler;
import unnamed.ValuePair3;

 class  DeviceProxy$PluginBusCountListener
   implements EventHandler
{
    DeviceProxy$PluginBusCountListener(DeviceProxy proxy)
   {
      deviceProxy = proxy;
   }

   @Override
   public void eventOccurred(final Object data)
   {
      final ValuePair3<Integer, Integer> counts = (ValuePair3<Integer,
                                                                 Integer>) data;

      deviceProxy.mHasLayersValue
          .setBoolValue(counts.getFirst()
                  .intValue() > 1);
   }

   final DeviceProxy deviceProxy;
}
