/*
 * Draws each item's rectangle in up to three passes: background, then content, then border. Each
 * later pass lies on top of the earlier ones. The four flags start true and are read on every
 * drawDetails call, so a setter takes effect at the next paint.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.TimelineLaneWidget;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;
import unnamed.NoteSelection;
import unnamed.PaintTarget;

/**
 * Fills the segment each item covers with the item's colour: the background of the segment, its
 * borders, and its content, each of which can be switched off. Ghost items, shown while they are
 * dragged, are filled only when ghosts are drawn.
 */
public class SegmentFillRenderer extends BaseItemRenderer
{
   private boolean drawContent = true;
   private boolean drawGhost = true;
   private boolean drawBorders = true;
   private boolean drawBackground = true;

   public SegmentFillRenderer(final GraphicsContext graphics, final TimelineLaneWidget layer,
         final RenderContext context, final NoteSelection selection, final LongRectangle bounds)
   {
      super(graphics, layer, context, selection, bounds, null, null, 0L, layer.getWidth());
   }

   public void setDrawContent(final boolean drawContent)
   {
      this.drawContent = drawContent;
   }

   public void setDrawGhost(final boolean drawGhost)
   {
      this.drawGhost = drawGhost;
   }

   public void setDrawBorders(final boolean drawBorders)
   {
      this.drawBorders = drawBorders;
   }

   public void setDrawBackground(final boolean drawBackground)
   {
      this.drawBackground = drawBackground;
   }

   @Override
   protected void drawDetails(final PaintTarget target, final GraphicsContext gc, final Color3 color, final double n,
         final double n2, final double n3, final double n4, final double n5, final double x, final double y,
         final double width, final double height, final boolean valid, final boolean selected, final boolean b2,
         final boolean b3, final double n7, final double n8, final double n9)
   {
      // An item that is not valid is drawn only while drawGhost is set; valid items are drawn
      // whatever that flag says.
      if (!valid && !drawGhost)
      {
         return;
      }
      if (drawBackground)
      {
         // The background is the item colour mixed with Color3.BACKGROUND at weight 0.7, filling
         // the whole rectangle.
         gc.setColor(color.mix(Color3.BACKGROUND, 0.7f));
         gc.fillRect(x, y, width, height);
      }
      if (drawContent)
      {
         gc.setColor(color);
         // The content is inset one pixel on each side, so the background shows as a one-pixel
         // frame. The clamp keeps the size from going negative: a width of 1.5 gives 0 rather than
         // -0.5.
         gc.fillRect(x + 1.0, y + 1.0, Math.max(0.0, width - 2.0), Math.max(0.0, height - 2.0));
      }
      if (drawBorders)
      {
         // Selected items get the foreground colour and others the item colour mixed with black at
         // 0.3. The border is drawn last, so it covers the content's edge.
         gc.setColor(selected ? Color3.FOREGROUND : color.mix(Color3.BLACK, 0.3f));
         gc.drawRect(x, y, width, height);
      }
   }
}
