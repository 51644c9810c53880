package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.Parameter;
import com.drarovan.extension.controller.api.SettableBooleanValue;

/**
 * A channel that hands its channel controls to the channel proxy it delegates to, such as a drum
 * pad to the layer of its chain.
 */
public abstract class DelegatingChannelProxy<T, P extends ControlSurfaceProxy> extends DelegatingControlSurfaceObjectProxy<T> {

   protected DelegatingChannelProxy(ControlSurfaceObject parent, ChannelProxy delegateProxy) {
      super(parent, delegateProxy);
   }

   private ChannelProxy getChannelProxy() {
      return (ChannelProxy) getDelegateProxy();
   }

   public Parameter volume() {
      return getChannelProxy().volume();
   }

   public Parameter pan() {
      return getChannelProxy().pan();
   }

   public SettableBooleanValue mute() {
      return getChannelProxy().mute();
   }
}
