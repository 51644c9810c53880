package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;
import unnamed.Component;
import unnamed.InputContext;
import unnamed.Placement;
import unnamed.PositionListener;

/**
 * Paints the layer behind or in front of each clip of a clip lane as the clips are visited: the
 * clip's area, darker behind it and as a thin frame in front. Without a content area the layer
 * covers the whole height of the lane. The clips are visited in time; the lane's context places
 * them in its pixels.
 */
public class ClipLayerRenderer implements PositionListener
{
   private final GraphicsContext graphics;
   private final RenderContext context;
   private final LongRectangle bounds;
   private final boolean fullHeight;
   private boolean foreground;
   private double x;
   private double y;

   public ClipLayerRenderer(final GraphicsContext graphics, final Component owner, final RenderContext context,
      final Object timelineContext, final LongRectangle bounds, final boolean fullHeight)
   {
      this.graphics = graphics;
      this.context = context;
      this.bounds = bounds;
      this.fullHeight = fullHeight;
   }

   public void setForeground(final boolean foreground)
   {
      this.foreground = foreground;
   }

   @Override
   public void moveTo(final double x, final double y, final InputContext context)
   {
      this.x = x;
      this.y = y;
   }

   @Override
   public void moveRelative(final double dx, final double dy, final InputContext context)
   {
      this.x += dx;
      this.y += dy;
   }

   @Override
   public void applyTo(final Placement placement, final double length, final boolean selected)
   {
      final double top = fullHeight ? bounds.getY() : y;
      final double height = fullHeight ? bounds.getHeight() : bounds.getMaxY() - y;
      final double left = context.timeToX(x);
      final double width = context.timeToX(x + length) - left;
      if (foreground)
      {
         graphics.setColor(selected ? Color3.FOREGROUND : Color3.SHADOW);
         graphics.beginPath();
         graphics.drawRect(left, top, width, height);
         graphics.stroke();
         graphics.endPath();
      }
      else
      {
         graphics.setColor(Color3.SHADE);
         graphics.fillRect(left, top, width, height);
      }
   }
}
