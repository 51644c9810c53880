package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ClipContent;
import unnamed.ItemFilter;
import unnamed.MidiNoteTarget;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.ParameterHost;
import unnamed.PlaceholderItem;

/**
 * Renders clips as items of a row: each clip is painted as a body between its left and right
 * side, with handles at its ends and markers inside it that hit tests can find.
 */
public abstract class ClipItemRenderer extends Font
{
   private boolean highlighted;

   protected ClipItemRenderer(final GraphicsContext graphics, final AbstractTimelineWidget4 widget,
      final RenderContext context, final NoteSelection selection, final LongRectangle bounds, final long pixelBase,
      final int rowHeight)
   {
      super(graphics, widget, context, selection, bounds, pixelBase, rowHeight);
   }

   public void setHighlighted(final boolean highlighted)
   {
      this.highlighted = highlighted;
   }

   protected boolean isHighlightedRow()
   {
      return highlighted;
   }

   /**
    * Paints one clip of the row: its body between its sides, at least minLength wide, from top
    * down by height. Subclasses that paint only some clips call this for the ones they paint.
    */
   public void paintItem(final ClipContent clip, final ParameterHost item, final PlaceholderItem holder,
      final MidiNoteTarget target, final double leftSide, final double rightSide, final double top,
      final double height, final double minLength, final double alpha, final int size, final boolean extend,
      final boolean active, final boolean highlight, final boolean inRect, final boolean isHighlighted,
      final boolean subSelected)
   {
      final double width = Math.max(rightSide - leftSide, minLength);
      renderItem(clip, item, holder, target, leftSide, top, width, leftSide, height, height, 0, extend, active,
         false, true, inRect, isHighlighted);
   }

   /** The square handles at the ends of a clip, size pixels wide, centred between miny and maxy. */
   protected DoubleRectangle computeHandleBounds(final ItemFilter item, final PaintTarget target, final int size,
      final double leftSide, final double rightSide, final double y, final double miny, final double maxy)
   {
      final double middle = (miny + maxy) / 2.0;
      return new DoubleRectangle(leftSide, middle - size / 2.0, size, size);
   }

   /** A marker inside a clip: a line at the position, as long as the clip row. */
   protected DoubleRectangle computeMarkerBounds(final ItemFilter item, final PaintTarget target, final long count,
      final double position, final double offset, final double length)
   {
      return new DoubleRectangle(position + offset, bounds.getY(), 1.0, Math.max(length, rowHeight));
   }
}
