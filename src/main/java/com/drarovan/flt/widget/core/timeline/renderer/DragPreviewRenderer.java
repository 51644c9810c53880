package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.NoteSelection;

/**
 * Renders the rows of clips moved by a drag, as a preview: everything is drawn as if dragged.
 */
public class DragPreviewRenderer extends Font
{
   public DragPreviewRenderer(final GraphicsContext graphics, final AbstractTimelineWidget4 widget,
      final RenderContext context, final NoteSelection selection, final LongRectangle bounds, final long pixelBase,
      final int rowHeight)
   {
      super(graphics, widget, context, selection, bounds, pixelBase, rowHeight);
      setDragging(true);
   }
}
