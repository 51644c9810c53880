package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.TimelineLayout;
import com.drarovan.graphics.GraphicsContext;

import unnamed.NoteSelection;
import unnamed.TargetSlot;

/**
 * A read-only note renderer in which the filled flag is kept as the selected state.
 */
public abstract class AbstractSimpleRenderer extends NoteRenderer2
{

   public AbstractSimpleRenderer(final GraphicsContext graphics, final AbstractTimelineWidget4 timeline,
      final RenderContext context, final TimelineLayout layout, final NoteSelection selection,
      final LongRectangle myVisibleTimeRange, final boolean filled, final TargetSlot targetSlot,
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
}
