package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Component;
import unnamed.NoteSelection;

/**
 * Renders a preview of a clip's content in the arranger, for the clip data given.
 */
public class ClipPreviewRenderer extends ClipContentRenderer
{
   private final Object data;

   public ClipPreviewRenderer(final GraphicsContext graphics, final Component owner, final RenderContext context,
      final NoteSelection selection, final LongRectangle bounds, final Object data)
   {
      super(graphics, owner, context, selection, bounds);
      this.data = data;
   }

   public Object getData()
   {
      return data;
   }
}
