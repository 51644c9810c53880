package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.NoteSelection;

/**
 * Renders the items of a timeline row as boxes, starting at the row's start time and laid out on
 * its grid; the whole row can be drawn highlighted.
 */
public class BoxItemRenderer extends Font
{
   public BoxItemRenderer(final GraphicsContext graphics, final AbstractTimelineWidget4 widget,
      final RenderContext context, final NoteSelection selection, final LongRectangle bounds, final long startTime,
      final int gridResolution)
   {
      super(graphics, widget, context, selection, bounds, startTime, gridResolution);
   }

   public void setHighlighted(final boolean highlighted)
   {
      setSelected(highlighted);
   }
}
