/*
 * Adds to top-level handles the controls a titled window needs: positioning and sizing that
 * callers may force, a title, a window state to read and set, minimizing, maximizing and a
 * stacking layer.
 */
package com.drarovan.windowing_system;

/**
 * A handle of a top-level window with title.
 */
public interface TitledWindowHandle extends TopLevelWindowHandle {
   void setPosition(int x, int y, boolean force);

   void setSize(int w, int h, boolean force);

   void setBounds(int x, int y, int w, int h, boolean force, boolean warp);

   void setTitle(String title);

   void setBounds(int x, int y, int width, int height);

   WindowState getState();

   void setState(WindowState state);

   void minimize();

   void maximize();

   void setBounds(int x, int y, int width, int height, int offset);

   void setLayer(int layer);
}
