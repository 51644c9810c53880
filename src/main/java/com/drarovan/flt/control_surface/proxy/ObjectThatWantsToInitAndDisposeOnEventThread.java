package com.drarovan.flt.control_surface.proxy;

/**
 * An object of a controller extension that has to be set up and disposed on the application's event
 * thread, for example because it owns a window.
 */
public interface ObjectThatWantsToInitAndDisposeOnEventThread {
   void initOnEventThread();

   void disposeOnEventThread();
}
