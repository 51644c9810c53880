package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.ItemSource;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.CrossingSource;
import unnamed.NoteSelection;

/**
 * Note renderer for the ghost notes of a track, drawn flat when the track has no name of its own.
 */
public class GhostEventRenderer extends NoteRenderer2 {
   private boolean flat;

   public GhostEventRenderer(GraphicsContext g, AbstractTimelineWidget4 widget, RenderContext renderContext,
      ItemSource itemSource, NoteSelection selection, LongRectangle bounds, boolean ghost, CrossingSource crossings,
      long start, int length) {
      super(g, widget, renderContext, itemSource, selection, bounds, ghost, crossings, start, length);
   }

   public void setFlat(boolean flat) {
      this.flat = flat;
   }
}
