/*
 * A top-level window handle with no surface, bound to a display. Closing, showing, scaling and
 * menus do nothing, and the position and window id are zero. Its thread checks defer to the
 * display's isEditable and isEnabled. renderFrame reports false, and the calls that need a surface
 * or input (getSource, flushRegions, setDropListener, handleGesture, handleTap) throw
 * IllegalStateException. getSharedGraphics returns null, so callers must handle a missing value.
 */
package com.drarovan.windowing_system;

import java.util.List;

import com.drarovan.graphics.GraphicsContext;

import unnamed.ClipboardBuilder;
import unnamed.Color3;

class InvisibleWindowHandle implements TopLevelWindowHandle {
   public InvisibleWindowHandle(Display display) {
      this.display = display;
   }

   @Override
   public void close() {
      // nothing to close
   }

   @Override
   public void release() {
      // nothing to release: there is no surface
   }

   @Override
   public Display getDisplay() {
      return display;
   }

   @Override
   public boolean isUiThread() {
      return display.isEditable();
   }

   @Override
   public boolean isRenderThread() {
      return display.isEnabled();
   }

   @Override
   public void setVisible(boolean visible) {
      // always invisible
   }

   @Override
   public int getY() {
      return 0;
   }

   @Override
   public int getX() {
      return 0;
   }

   @Override
   public long getWindowId() {
      // Zero serves as the id, since no native window backs this handle.
      return 0L;
   }

   @Override
   public void setScale(double sx, double sy) {
      // nothing to scale
   }

   @Override
   public void showMenu(NamedDataItem menuName, int hotspotFlags, int currentCursorId) {
      // we can't show any menu, as there's no window
   }

   @Override
   public boolean renderFrame() {
      // No frame is ever drawn, so this is always false.
      return false;
   }

   @Override
   public GraphicsContext getSource() {
      throw new IllegalStateException();
   }

   @Override
   public void flushRegions(List regions, boolean flush) {
      throw new IllegalStateException();
   }

   @Override
   public void setDropListener(DropListener listener, ClipboardBuilder converter, boolean interested, int formatMask) {
      throw new IllegalStateException();
   }

   @Override
   public void handleGesture(int id, GestureType type, int x, int y) {
      throw new IllegalStateException();
   }

   @Override
   public void handleTap(int id, boolean pressed, int x, int y) {
      throw new IllegalStateException();
   }

   @Override
   public ScaleListener getSharedGraphics() {
      return null;
   }

   @Override
   public void setClearColor(Color3 clearColor) {
      // not supported
   }

   private final Display display;
}
