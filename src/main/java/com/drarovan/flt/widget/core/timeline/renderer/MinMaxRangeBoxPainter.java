package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Component;
import unnamed.ItemFilter;
import unnamed.NoteSelection;
import unnamed.TimelineItem;

/**
 * Paints the box between the lowest and highest onset of an audio lane, top-aligned or bottom-aligned. Items are half as tall as the lane, in its top or bottom half, between the start and end pixels.
 */
public class MinMaxRangeBoxPainter extends BaseTimelineRenderer
{
   private final long offset;
   private final long start;
   private final long end;
   private boolean topAligned;

   public MinMaxRangeBoxPainter(final GraphicsContext graphics, final Component owner, final RenderContext context,
      final NoteSelection selection, final LongRectangle bounds, final long offset, final long start, final long end)
   {
      super(graphics, owner, context, selection, bounds);
      this.offset = offset;
      this.start = start;
      this.end = end;
   }

   public void setTopAligned(final boolean topAligned)
   {
      this.topAligned = topAligned;
   }

   @Override
   protected double measureOffset(final Object item, final double position)
   {
      return bounds.getHeight() / 2.0;
   }

   @Override
   protected double measureValue(final Object item, final double position, final ItemFilter owner,
      final TimelineItem holder)
   {
      return topAligned ? bounds.getY() : bounds.getY() + bounds.getHeight() / 2.0;
   }
}
