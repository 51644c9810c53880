package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Component;
import unnamed.NoteSelection;

/**
 * Layout of the fades of a note lane; an inactive fade renderer takes no part in hit tests.
 */
public class FadeRenderer extends ZeroOffsetRenderer {
   private boolean active;

   public FadeRenderer(GraphicsContext graphics, Component lane, RenderContext context, NoteSelection selection,
      LongRectangle bounds, boolean active) {
      super(graphics, lane, context, selection, bounds);
      this.active = active;
   }

   public void setActive(boolean active) {
      this.active = active;
   }

   @Override
   public boolean acceptsInput() {
      return active;
   }
}
