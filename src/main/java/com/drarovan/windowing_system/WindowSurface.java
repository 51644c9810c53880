/*
 * A drawable surface that renders a frame on request, provides its graphics context and flushes a
 * list of rectangular regions, optionally in full.
 */
package com.drarovan.windowing_system;

import java.util.List;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.ExtendedDrawable;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.GraphicsProvider;

public interface WindowSurface extends ExtendedDrawable, GraphicsProvider {
   boolean renderFrame();

   @Override
   GraphicsContext getSource();

   void flushRegions(List<LongRectangle> regions, boolean flushFully);
}
