/*
 * Pairs a name with a native font face handle; destroy frees that handle, and CairoScaledFont
 * reads the handle from the same package.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.graphics.NamedAsset;

public class CairoFontFace implements NamedAsset {

   protected final long handle;
   private final String name;

   static {
      CairoGraphicsOutput.loadLibrary();
   }

   public CairoFontFace(String name, long handle) {
      this.handle = handle;
      this.name = name;
   }

   @Override
   public String getName() {
      return name;
   }

   @Override
   public void destroy() {
      destroyFont(handle);
   }

   private static native void destroyFont(long handle);
}
