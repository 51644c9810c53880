package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.ItemSource;
import com.drarovan.graphics.GraphicsContext;

import unnamed.NoteSelection;
import unnamed.CrossingSource;

/**
 * A read-only note renderer in which the filled flag is kept as the selected state.
 */
public abstract class AbstractSimpleRenderer extends NoteRenderer2
{

   public AbstractSimpleRenderer(final GraphicsContext graphics, final AbstractTimelineWidget4 timeline,
      final RenderContext context, final ItemSource layout, final NoteSelection selection,
      final LongRectangle myVisibleTimeRange, final boolean filled, final CrossingSource targetSlot,
      final long offsetTime, final int rowHeight)
   {
      super(graphics, timeline, context, layout, selection, myVisibleTimeRange, targetSlot, offsetTime, rowHeight);
      setSelected(filled);
   }


   @Override
   protected boolean isReadOnly()
   {
      return true;
   }

   private boolean prepared;

   /** Whether an item may be edited through this renderer: never, as the renderer is read-only. */
   public boolean isEditable(final unnamed.EditEvent event, final unnamed.PaintTarget target)
   {
      return !isReadOnly();
   }

   /**
    * Prepares the drawing of one item at pos (x at xx): the renderer asks onPrepare whether it is
    * ready and keeps the answer until the next item.
    */
   public void prepareDraw(final double pos, final double xx, final unnamed.ModulatedParameter parameter,
      final unnamed.RenderState state, final unnamed.ItemFilter filter, final unnamed.PaintTarget target,
      final boolean selected)
   {
      this.prepared = onPrepare();
   }

   /** Whether the renderer is ready to draw an item: unless its paint was cancelled. */
   protected boolean onPrepare()
   {
      return !isCancelled();
   }
}
