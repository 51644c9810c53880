package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.Color3;
import unnamed.Component;
import unnamed.CurveItem;

/**
 * Pointer interaction that paints a curve: a press on a curve item starts the path at the
 * pointer.
 */
public abstract class AbstractPaintTool extends PointerInteraction {

   public AbstractPaintTool(GraphicsContext g, Component trackContext, double y, double height, Color3 color,
      boolean enable, boolean singleLane, boolean clipped, boolean visible, List segments, RenderContext timeMap) {
      super(g, trackContext, y, height, color, enable, singleLane, clipped, visible, segments, timeMap);
   }

   public void onPress(double x, double y, CurveItem item) {
      onDrag(x, y);
      lastX = xPos;
      painter.moveTo(xPos, yPos);
   }
}
