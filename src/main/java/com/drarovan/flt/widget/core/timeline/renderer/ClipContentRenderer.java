package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;
import unnamed.Component;
import unnamed.ItemFilter;
import unnamed.NoteSelection;
import unnamed.TimelineItem;

/**
 * Renders the content of a clip in the arranger, in the underlay pass or in front, and
 * highlighted or not. The content fills the height of the clip.
 */
public abstract class ClipContentRenderer extends BaseTimelineRenderer
{
   private boolean background;
   private boolean highlight;

   protected ClipContentRenderer(final GraphicsContext graphics, final Component owner, final RenderContext context,
      final NoteSelection selection, final LongRectangle bounds)
   {
      super(graphics, owner, context, selection, bounds);
   }

   public void setBackground(final boolean background)
   {
      this.background = background;
   }

   public void setHighlight(final boolean highlight)
   {
      this.highlight = highlight;
   }

   /** The colour to paint with: dimmed in the underlay pass, lighter when highlighted. */
   protected Color3 shade(final Color3 color)
   {
      final Color3 base = background ? color.mix(Color3.BACKGROUND, 0.5f) : color;
      return highlight ? base.mix(Color3.WHITE, 0.2f) : base;
   }

   @Override
   protected double measureOffset(final Object item, final double position)
   {
      return bounds.getHeight();
   }

   @Override
   protected double measureValue(final Object item, final double position, final ItemFilter owner,
      final TimelineItem holder)
   {
      return bounds.getY();
   }
}
