package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ClipContent;
import unnamed.ItemData;
import unnamed.ItemFilter;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.ParameterHost;
import unnamed.TimelineItem;

/**
 * Paints the onset markers of an audio lane, each a line across the lane (the onset marker
 * renderer's band is the lane), between the start and end pixels; with top reference the items
 * are measured from the top of the lane rather than from its middle.
 */
public class AudioOnsetMarkerPainter extends OnsetMarkerRenderer
{
   private final double start;
   private final double end;
   private boolean topReference;

   public AudioOnsetMarkerPainter(final GraphicsContext graphics, final AbstractNoteTimeline owner, final RenderContext context,
      final NoteSelection selection, final LongRectangle bounds, final long offset, final double start, final double end)
   {
      super(graphics, owner, context, selection, bounds, (int) offset, bounds.getY(), bounds.getHeight());
      this.start = start;
      this.end = end;
   }

   public void setTopReference(final boolean topReference)
   {
      this.topReference = topReference;
   }

   /** The markers outside the start and end pixels (under the lane's handles) are left out. */
   @Override
   public void draw(final ItemData item, final ClipContent clip, final ParameterHost model, final PaintTarget target,
      final double time, final double value, final double lane, final int timelineIndex, final boolean isDraggedAway,
      final boolean isHovered, final boolean isSelected)
   {
      final double x = toPixels(time);
      if (x >= start && x <= end)
      {
         super.draw(item, clip, model, target, time, value, lane, timelineIndex, isDraggedAway, isHovered, isSelected);
      }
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
