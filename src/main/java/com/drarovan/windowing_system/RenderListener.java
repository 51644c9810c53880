package com.drarovan.windowing_system;

/**
 * A window's own OpenGL rendering: it names its bitmap type and draws its scene.
 */
public interface RenderListener extends SharedGraphics {
   BitmapType getBitmapType();

   void renderScene(float slice);

   @Override
   default BitmapType getProgram() {
      return getBitmapType();
   }

   @Override
   default void render(float time) {
      renderScene(time);
   }
}
