package com.drarovan.graphics.cairo;

import com.drarovan.graphics.ParamCore;

/**
 * Holds a native path handle; the no-argument constructor leaves it at 0 for subclasses.
 */
public class CairoPath implements ParamCore {
   protected long handle;

   static {
      CairoGraphicsOutput.loadLibrary();
   }

   public CairoPath(long handle) {
      this.handle = handle;
   }

   protected CairoPath() { }

   @Override
   public void release() {
      // The handle is cleared after disposal, so a second release does nothing.
      if (handle != 0) {
         dispose(handle);
         handle = 0;
      }
   }

   private static native void dispose(long handle);
}
