/*
 * Changes AbstractBoundRenderer in two ways: isReversed is fixed to false, and each item's x comes
 * from its placeholder. The constructor passes all eight arguments through unchanged.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.PlaceholderItem;

/**
 * Draws bound items as value bars, in order, each at the position of its placeholder.
 */
public class ValueBarRenderer extends AbstractBoundRenderer
{
   public ValueBarRenderer(final GraphicsContext gc, final AbstractTimelineWidget4 scale, final RenderContext cx,
      final NoteSelection selection, final LongRectangle bounds, final List elems, final long pixelBase,
      final long lastRenderX)
   {
      super(gc, scale, cx, selection, bounds, elems, pixelBase, lastRenderX);
   }

   @Override
   boolean isReversed()
   {
      return false;
   }

   @Override
   protected double toPixelX(final PaintTarget item, final double renderX, final double rangeStartPixel)
   {
      // Casts every paint target to PlaceholderItem, so an item of any other type throws
      // ClassCastException; renderX and rangeStartPixel are passed on unchanged.
      return placeholderToPixelX((PlaceholderItem) item, renderX, rangeStartPixel);
   }
}
