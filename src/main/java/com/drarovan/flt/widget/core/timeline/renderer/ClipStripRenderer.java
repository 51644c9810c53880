package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Component;
import unnamed.NoteSelection;

/**
 * Renders the content of one clip of a group track into its own strip of the row: the strip
 * starts at x and is width pixels wide.
 */
public class ClipStripRenderer extends ClipContentRenderer
{
   private final long x;
   private final long width;
   private final Object data;

   public ClipStripRenderer(final GraphicsContext graphics, final Component owner, final RenderContext context,
      final NoteSelection selection, final LongRectangle bounds, final long x, final long width, final Object data)
   {
      super(graphics, owner, context, selection, bounds);
      this.x = x;
      this.width = width;
      this.data = data;
   }

   @Override
   protected double computeStart(final Object item, final double position)
   {
      return x;
   }

   @Override
   protected double unsetValue(final Object item, final double position)
   {
      return width;
   }
}
