/*
 * Draws timeline items only when their computed position falls inside a band, and skips the rest
 * before the base range renderer draws anything. drawItem rejects hidden parents, asks
 * layoutPosition for a position, and hands the item to the superclass only when that position lies
 * within the band. layoutPosition resolves through endX. endX places items flagged in the items
 * list at their start position instead of their end.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.ClipContent;
import unnamed.ItemFilter;
import unnamed.MidiNoteTarget;
import unnamed.NoteSelection;
import unnamed.ParameterHost;
import unnamed.PaintTarget;
import unnamed.PlaceholderItem;

public class HitTestRenderer2 extends AbstractRangeRenderer {

   public HitTestRenderer2(GraphicsContext graphics,
                           AbstractTimelineWidget4 model,
                           RenderContext renderContext,
                           NoteSelection selection,
                           LongRectangle renderBound,
                           long viewOffset,
                           int clipTranspose,
                           List userData) {
      super(graphics, model, renderContext, selection, renderBound, viewOffset, clipTranspose, userData);
   }

   @Override
   boolean isInverted() {
      return false;
   }


   @Override
   public void drawItem(final ClipContent clip,
                        final ParameterHost parent,
                        final PlaceholderItem item,
                        final MidiNoteTarget filter,
                        final double bandY,
                        final double bandHeight,
                        final double offsetX,
                        final double layoutX,
                        final double layoutY,
                        final double layoutW,
                        final int flags,
                        final boolean selected,
                        final boolean hovered,
                        final boolean focused,
                        final boolean hasFocus,
                        boolean isFirst,
                        final boolean locked) {

      // Hidden parents are skipped before any position is computed.
      if (!parent.isVisible()) {
         return;
      }

      // only draw items whose position lies inside the band
      double rx1 = layoutPosition(parent, item, flags, bandY, offsetX, bandHeight);
      // Both bounds are inclusive. With bandY 100 and bandHeight 20, positions 100 and 120 are
      // drawn, while 99.5 and 120.1 return early.
      if (!(rx1 <= bandY + bandHeight && rx1 >= bandY)) {
         return;
      }
      super.drawItem(clip,
         parent,
         item,
         filter,
         bandY,
         bandHeight,
         offsetX,
         layoutX,
         layoutY,
         layoutW,
         flags,
         selected,
         hovered,
         focused,
         hasFocus,
         isFirst,
         locked);
   }

   @Override
   protected double layoutPosition(final ItemFilter filter,
                                   final PaintTarget entry,
                                   final long entryFlags,
                                   final double bandY,
                                   final double bandHeight,
                                   final double offsetX) {
      // The entry, flags and offsetX are ignored. The filter must be a ParameterHost, or the cast
      // throws ClassCastException. The bandY and bandHeight arguments reach endX as its startX and
      // width.
      final ParameterHost filter1 = (ParameterHost) filter;
      return endX(filter1, bandY, bandHeight);
   }

   @Override
   protected double endX(ParameterHost item, double startX, double width) {
      // The lookup uses the item's origin when it has one, and the item itself otherwise. When
      // containsFlagged finds it in items, the item's start position is returned; otherwise the
      // inherited end position is returned.
      return NoteStateLookup.containsFlagged(item.getOrigin() != null ? (ParameterHost) item.getOrigin() : item, false,
         items)
         ? startX(item, startX, width)
         : super.endX(item, startX, width);

   }


}
