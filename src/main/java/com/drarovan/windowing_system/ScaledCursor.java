/*
 * A named cursor whose width and height are read once, at construction, from the hotspot X and Y
 * that the registry holds for its name.
 */
package com.drarovan.windowing_system;

import unnamed.CursorHotspotRegistry;

public class ScaledCursor extends NamedDataItem {
   public ScaledCursor(String name) {
      super(name);
      width = CursorHotspotRegistry.getHotspotX(name);
      height = CursorHotspotRegistry.getHotspotY(name);
   }

   public double getWidth() {
      return width;
   }

   public double getHeight() {
      return height;
   }

   private final double width;
   private final double height;
}
