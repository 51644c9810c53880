package com.drarovan.windowing_system;

import unnamed.ClipboardBuilder;
import unnamed.Color3;

/**
 * A top-level window is both a platform window and a renderable surface.
 */
public interface TopLevelWindowHandle extends PlatformWindow, WindowSurface {
   void setDropListener(DropListener listener, ClipboardBuilder converter, boolean interested, int formatMask);

   void handleGesture(int windowId, GestureType type, int x, int y);

   void handleTap(int windowId, boolean pen, int x, int y);

   /**
    * Default resolution of tablet pressure, in steps; override this for devices that report a
    * different value.
    */
   default int getTabletPressureSteps() {
      return 150;
   }

   /**
    * Opens the window with its appearance, content and placement: the window is shown; where it is
    * placed, and whether it is modal, the platform window decides as it shows itself.
    */
   default void open(WindowPlacement appearance, ClipboardBuilder content, Object placement, boolean modal) {
      setVisible(true);
   }

   ScaleListener getSharedGraphics();

   void setClearColor(Color3 clearColor);
}
