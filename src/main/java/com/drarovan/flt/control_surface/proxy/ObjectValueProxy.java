package com.drarovan.flt.control_surface.proxy;

/**
 * Follows a value of the document and makes whatever object it holds the target of another proxy.
 */
public class ObjectValueProxy extends ConvertingObjectValueProxy {

   public ObjectValueProxy(ControlSurfaceObject parent, ControlSurfaceProxy proxyToForwardValueTo) {
      super(parent, proxyToForwardValueTo);
   }

   @Override
   protected Object convertObjectToDestTargetType(Object value) {
      return value;
   }
}
