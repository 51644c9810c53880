/*
 * Holds a native surface pointer that release frees at most once, clearing it so later calls
 * return early. getSource and getGraphicsOutput each build a new CairoGraphicsOutput over this
 * surface.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.graphics.Canvas;
import com.drarovan.graphics.ExtendedShape;
import com.drarovan.graphics.GraphicsProvider;

import unnamed.Checks;

public abstract class CairoSurface implements ExtendedShape, GraphicsProvider {

   private int refCount = 0;
   protected long mSurfacePtr;

   static {
      CairoGraphicsOutput.loadLibrary();
   }

   protected CairoSurface(long handle) {
      assert Checks.check(handle != 0);
      mSurfacePtr = handle;
      refCount++;
      assert (Checks.check(refCount < 20));
   }

   /**
    * Leaves the pointer at 0, so release does nothing for such an instance.
    */
   protected CairoSurface() {
   }

   public CairoGraphicsOutput getGraphicsOutput() {
      return new CairoGraphicsOutput(this, false);
   }

   @Override
   public void release() {
      if (mSurfacePtr == 0) {
         return;
      }

      dispose(mSurfacePtr);
      mSurfacePtr = 0;
      refCount--;

   }

   private static native void dispose(long mSurfacePtr);

   @Override
   public Canvas getSource() {
      return getGraphicsOutput();
   }
}
