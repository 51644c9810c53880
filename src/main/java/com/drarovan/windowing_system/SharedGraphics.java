package com.drarovan.windowing_system;

/**
 * OpenGL rendering that one or more windows run on their render thread: the texture setup to
 * use and the drawing of one frame.
 */
public interface SharedGraphics extends ScaleListener {
   BitmapType getProgram();

   /** Draws one frame; the time is the frame's slice of the animation. */
   void render(float time);
}
