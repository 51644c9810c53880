package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.graphics.GraphicsContext;

import unnamed.NoteSelection;

/**
 * Chevron renderer of the items of a timeline widget.
 */
public abstract class ChevronRenderer extends AbstractChevronRenderer {

   private final TimelineWidget2 timeline;

   /** The nodes are those of a timeline widget (a ruler), which the chevrons are drawn on. */
   public ChevronRenderer(GraphicsContext graphics, com.drarovan.flt.widget.core.timeline.TimelineNodes nodes,
      RenderContext renderContext, NoteSelection selection, LongRectangle bounds) {
      super(graphics, (TimelineWidget2) nodes, renderContext, selection, bounds);
      this.timeline = (TimelineWidget2) nodes;
   }

   /** The timeline widget the chevrons are drawn on, with its left and right edges. */
   public com.drarovan.flt.widget.core.timeline.NoteTimelineWidget2 getTimeline() {
      return timeline;
   }
}
