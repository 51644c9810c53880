/*
 * Owns a native pattern handle that execute frees at most once, zeroing the handle so later calls
 * return early; prepare is an empty hook for subclasses.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.graphics.DrawOperation;

import unnamed.Checks;

public abstract class CairoPattern implements DrawOperation {
   public CairoPattern(long handle) {
      this.handle = handle;
      refCount++;
      assert(Checks.checkState(refCount < 20));
   }

   private int refCount = 0;
   protected long handle;

   @Override
   public void execute() {
      if (handle == 0) {
         return;
      }
      assert(Checks.checkState(refCount > 0));
      dispose(handle);
      handle = 0;
      refCount--;
   }

   private static native void dispose(long handle);

   public void prepare() {

   }
}
