/*
 * A top-level window handle that can be moved and resized.
 */
package com.drarovan.windowing_system;

public interface PopupWindowHandle extends TopLevelWindowHandle {
   void setPosition(int x, int y);
   void setSize(int w, int h);
   void setBounds(int x, int y, int w, int h);
}
