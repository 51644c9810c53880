package com.drarovan.flt.control_surface.proxy;

/**
 * The root of a host's control surface object tree: the one object built from the host itself,
 * which every other object descends from.
 */
public final class RootControlSurfaceObject extends ControlSurfaceObject {

   RootControlSurfaceObject(DrarovanStudioHost host) {
      super(host);
   }
}
