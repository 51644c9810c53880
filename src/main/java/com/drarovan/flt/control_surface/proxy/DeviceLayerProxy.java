package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.document.core.iface.ChannelStrip;

/**
 * A layer of a device chain, such as the chain of a drum pad, as a mixer channel.
 */
public class DeviceLayerProxy extends ChannelProxy<ChannelStrip> {

   private final int mLane;

   public DeviceLayerProxy(ControlSurfaceObject parent, String key, int lane, int numSends) {
      super(parent, key + "/Layer", numSends, 0);
      mLane = lane;
   }

   /** The position of the layer in its bank. */
   public int getLane() {
      return mLane;
   }

   @Override
   public Class getTargetType() {
      return ChannelStrip.class;
   }

   @Override
   protected String getAutomaticNotificationPrefix() {
      return "Layer";
   }
}
