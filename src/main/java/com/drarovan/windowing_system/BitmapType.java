package com.drarovan.windowing_system;

import org.lwjgl.opengl.ARBTextureRectangle;
import org.lwjgl.opengl.GL11;

/**
 * The kind of texture a window's rendered bitmap is uploaded to.
 */
public enum BitmapType {
   /** Rectangle textures, addressed in texels rather than 0..1. */
   DEFAULT(ARBTextureRectangle.GL_TEXTURE_RECTANGLE_ARB);

   private final int target;

   BitmapType(int target) {
      this.target = target;
   }

   public int getTarget() {
      return target;
   }

   /** Enables this texture target on the current GL context. */
   public void use() {
      GL11.glEnable(target);
   }
}
