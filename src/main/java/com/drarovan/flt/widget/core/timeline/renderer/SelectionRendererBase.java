/*
 * Adds nothing to PointerInteraction but a public constructor, which passes all eleven arguments
 * through unchanged.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.Color3;
import unnamed.Component;

/**
 * Pointer interaction that paints the selection it makes in a lane.
 */
public abstract class SelectionRendererBase extends PointerInteraction {

   /**
    * The arguments keep PointerInteraction's order: y and height, then colour, four flags,
    * segments and time map.
    */
   public SelectionRendererBase(GraphicsContext g, Component trackContext, double y, double height, Color3 color,
      boolean enable, boolean singleLane, boolean clipped, boolean visible, List segments, RenderContext timeMap) {
      super(g, trackContext, y, height, color, enable, singleLane, clipped, visible, segments, timeMap);
   }
}
