package com.drarovan.windowing_system;

import com.drarovan.graphics.RenderTarget;

/**
 * A window surface with dimensions.
 */
public interface DimensionedWindow extends RenderTarget, WindowSurface {
   /**
    * Size in pixels, plus the surface's dpi as an integer.
    */
   int getWidth();

   int getHeight();

   int getDpi();
}
