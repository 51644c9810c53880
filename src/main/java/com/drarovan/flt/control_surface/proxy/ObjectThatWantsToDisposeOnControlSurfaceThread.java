package com.drarovan.flt.control_surface.proxy;

/**
 * An object of a controller extension that has to be disposed on the control surface's thread when
 * the extension shuts down.
 */
public interface ObjectThatWantsToDisposeOnControlSurfaceThread {
   void disposeOnControlSurfaceThread();
}
