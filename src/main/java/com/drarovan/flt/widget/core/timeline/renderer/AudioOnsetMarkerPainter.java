package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Component;
import unnamed.ItemFilter;
import unnamed.NoteSelection;
import unnamed.TimelineItem;

/**
 * Paints the onset markers of an audio lane, each a thin line over the lane; with top reference the lines hang from the top of the lane rather than stand on the bottom. Items are half as tall as the lane, in its top or bottom half, between the start and end pixels.
 */
public class AudioOnsetMarkerPainter extends BaseTimelineRenderer
{
   private final long offset;
   private final double start;
   private final double end;
   private boolean topReference;

   public AudioOnsetMarkerPainter(final GraphicsContext graphics, final Component owner, final RenderContext context,
      final NoteSelection selection, final LongRectangle bounds, final long offset, final double start, final double end)
   {
      super(graphics, owner, context, selection, bounds);
      this.offset = offset;
      this.start = start;
      this.end = end;
   }

   public void setTopReference(final boolean topReference)
   {
      this.topReference = topReference;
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
      return topReference ? bounds.getY() : bounds.getY() + bounds.getHeight() / 2.0;
   }
}
