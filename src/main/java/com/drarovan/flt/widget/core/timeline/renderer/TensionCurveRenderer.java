/*
 * Renders tension curves for modulated items and hit-tests a region around the drawn curve;
 * isInverted reports true. An item goes to the base renderer only when its host is modulated and
 * either has a negative amount or has a positive amount whose computed end lies beyond the source
 * offset. A point hits only inside a band that follows the note's tension curve near the pointer.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ClipContent;
import unnamed.ItemFilter;
import unnamed.MidiNoteTarget;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.ParameterHost;
import unnamed.PlaceholderItem;
import unnamed.TensionItem;

public class TensionCurveRenderer extends CompactRenderer {

   public TensionCurveRenderer(GraphicsContext g, AbstractTimelineWidget4 timeline, RenderContext renderContext, NoteSelection selection, LongRectangle bounds, long timeOffsetTicks, int firstVisibleIndex) {
      super(g, timeline, renderContext, selection, bounds, timeOffsetTicks, firstVisibleIndex);
   }

   @Override
   boolean isInverted() {
      return true;
   }

   @Override
   public void drawItem(ClipContent clip, ParameterHost host, PlaceholderItem placeholder, MidiNoteTarget target, double xOffsetSrc, double xOffsetTarget,  double clipStartTicks, double timeTarget, double timeSrc, double clipEndTicks, int sourceIndex, boolean itemNotAfterFormatPlacement, boolean itemNotBeforeFormatPlacement, boolean isHovered, boolean itemIsCut, boolean isSelected, boolean isModulated) {
      boolean draw = false;
      // A zero amount, or a host that is not modulated, draws nothing.
      if (host.isModulated()) {
         if (host.getAmount() > 0.0D) {
            // Example: xOffsetSrc 100, clipStartTicks 40 and a span of 20 give endX 60 + 10 = 70,
            // which is not beyond 100, so the item is skipped.
            double endX = this.layoutPosition(host, placeholder, sourceIndex, xOffsetSrc, clipStartTicks, xOffsetTarget);
            if (endX > xOffsetSrc) {
               draw = true;
            }
         } else if (host.getAmount() < 0.0D) {
            draw = true;
         }

         if (draw) {
            super.drawItem(clip, host, placeholder, target, xOffsetSrc, xOffsetTarget, clipStartTicks, timeTarget, timeSrc, clipEndTicks, sourceIndex, itemNotAfterFormatPlacement, itemNotBeforeFormatPlacement, isHovered, itemIsCut, isSelected, isModulated);
         }
      }

   }

   @Override
   protected double layoutPosition(ItemFilter item, PaintTarget target, long rowIndex, double itemPitchStartRatio, double xOffsetSrc, double originY) {
      // clipSize comes out as the item's span, so the result is the start difference plus half the
      // span.
      double clipEnd = itemPitchStartRatio - xOffsetSrc;
      double clipSize = clipEnd + item.getSpan() - clipEnd;
      return clipEnd + clipSize / 2.0D;
   }

   @Override
   public boolean hitTestPoint(ItemFilter item,ItemFilter owner, PaintTarget target, double clipStartX, double val, double timeTarget, int index, DoublePoint point) {
      if (item.supportsTension()) {
         TensionItem note = (TensionItem)item;
         double tension = note.getTension();
         if (tension != 0.0D) {
            double pointerX = point.getX();
            double noteTimeStart = clipStartX - val;
            // The pointer's time offset into the note must lie strictly between 0 and the tension,
            // on the same side as its sign. For example, 1.5 passes for tension 2, but 2.5 and
            // -0.5 do not.
            double noteTimeEnd = this.fromPixels(pointerX) - noteTimeStart;
            if (tension > 0.0D && noteTimeEnd < tension && noteTimeEnd > 0.0D || tension < 0.0D && noteTimeEnd > tension && noteTimeEnd < 0.0D) {
               double hitSize = 7.0D * this.getHandleRadius();
               double minHeight = this.baseY(item, clipStartX, owner, target) + 1.0D;
               double maxHeight = this.itemHeight(item, clipStartX) - 2.0D;
               double hitStart = pointerX - hitSize;
               double hitEnd = pointerX + hitSize;
               double offStart = this.fromPixels(hitStart) - noteTimeStart;
               double offEnd = this.fromPixels(hitEnd) - noteTimeStart;
               double yStart1 = note.curveAt(offStart);
               double yEnd1 = note.curveAt(offEnd);
               // Curve values map inversely to y: a value of 0 lands at minHeight + maxHeight, and
               // a value of 1 lands at minHeight.
               double yStart2 = minHeight + maxHeight - yStart1 * maxHeight;
               double yEnd2 = minHeight + maxHeight - yEnd1 * maxHeight;
               double min = Math.min(yStart2, yEnd2);
               double max = Math.max(yStart2, yEnd2);
               // Example: hitSize 14, minHeight 11, maxHeight 98 and curve values 0.5 and 0.6 give
               // y 60 and 50.2. The top is max(min(50.2, 46), 11) = 46 and the height is max(14,
               // 9.8) = 14, so the band spans y 46 to 60.
               double yhit = Math.max(Math.min(min, max - hitSize), minHeight);
               DoubleRectangle r = new DoubleRectangle(hitStart, yhit, hitEnd - hitStart, Math.max(hitSize, Math.abs(yEnd2 - yStart2)));
               return r.contains(point);
            }
         }
      }

      return false;
   }

   @Override
   public boolean hitTestPoint(Object o, ItemFilter owner, PaintTarget target, double clipStartX, double val, double timeTarget, int index, DoublePoint point) {
      // Casts o to ItemFilter and uses the typed hit test above.
      return hitTestPoint((ItemFilter)o, owner, target, clipStartX, val, timeTarget, index, point);
   }
}
