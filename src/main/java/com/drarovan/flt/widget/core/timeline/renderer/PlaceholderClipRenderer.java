/*
 * Gives every item the same colour, fixed at construction: colorFor ignores its arguments and
 * returns either the shaded colour or transparent, depending on the filled flag.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;
import unnamed.Component;
import unnamed.NoteSelection;

/**
 * Renders the content of a placeholder clip, whose content is not loaded, in one flat colour.
 */
public class PlaceholderClipRenderer extends ClipContentRenderer
{
   private final Color3 color;
   /**
    * When false, colorFor returns transparent whatever colour was passed.
    */
   private final boolean filled;

   public PlaceholderClipRenderer(final GraphicsContext graphics, final Component owner, final RenderContext context,
      final NoteSelection selection, final LongRectangle bounds, final Color3 color, final boolean filled)
   {
      super(graphics, owner, context, selection, bounds);
      this.color = color;
      this.filled = filled;
   }

   @Override
   public Color3 colorFor(final Object item, final unnamed.TimelineItem orphan, final unnamed.ItemFilter owner)
   {
      // For example, with filled false the result is Color3.TRANSPARENT for every item, orphan and
      // owner.
      return filled ? shade(color) : Color3.TRANSPARENT;
   }
}
