package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.graphics.GraphicsContext;

import java.util.ArrayList;
import java.util.List;

import unnamed.Color3;

/**
 * Shared cache of pre-rendered round handles: a handle of a given radius, colours and border is
 * rendered once and then copied wherever it is drawn.
 */
public final class RenderCache {
   private static final RenderCache INSTANCE = new RenderCache();

   private final List<CachedHandleBitmap> handles = new ArrayList<>();

   private RenderCache() {
   }

   public static RenderCache getInstance() {
      return INSTANCE;
   }

   /**
    * Draws the handle centred on (x, y), rendering it first if no cached one matches.
    */
   public void draw(GraphicsContext g, double x, double y, double radius, Color3 innerBrush, Color3 outerBrush,
      double borderWidth) {
      CachedHandleBitmap handle = null;
      for (CachedHandleBitmap cached : handles) {
         if (cached.matches(radius, innerBrush, outerBrush, borderWidth)) {
            handle = cached;
            break;
         }
      }
      if (handle == null) {
         handle = new CachedHandleBitmap(this, g, radius, innerBrush, outerBrush, borderWidth);
         handles.add(handle);
      }
      handle.draw(g, x, y);
   }
}
