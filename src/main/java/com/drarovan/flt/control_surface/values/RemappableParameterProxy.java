package com.drarovan.flt.control_surface.values;

import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;

/**
 * A parameter the user maps freely in the host; the host finds it by its key when a mapping is
 * made for it and points it at the mapped parameter.
 */
public class RemappableParameterProxy extends ParameterProxy {

   public RemappableParameterProxy(ControlSurfaceObject parent, String key) {
      super(parent);
      setKey(key);
   }
}
