/*
 * Draws and hit-tests timeline items as horizontal ranges from a start pixel to an end pixel, with
 * a marker handle when the item is found in this renderer's items. paintContent and hitTestPoint
 * compute the range the same way: getDelta gives the start time, computeEndOffset the end time,
 * and both are converted with toPixels. A negative item length moves the start back by that length
 * and one row height. Painting clamps the range to the row's time span; hit testing does not.
 * Subclasses choose a direction through isInverted and supply layoutPosition, which the
 * computeBounds variants use to place the hit box.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.Color3;
import unnamed.ItemFilter;
import unnamed.NoteSelection;
import unnamed.PlaceholderItem;
import unnamed.ClipContent;
import unnamed.MidiNoteTarget;
import unnamed.ParameterHost;
import unnamed.PaintTarget;

/**
 * Subclasses implement isInverted and layoutPosition; everything else here is built on those two
 * plus the inherited pixel conversion.
 */
public abstract class AbstractRangeRenderer extends ListRenderer2
{

   public AbstractRangeRenderer(final GraphicsContext graphics, final AbstractTimelineWidget4 timeline,
      final RenderContext context, final NoteSelection selection, final LongRectangle myVisibleTimeRange,
      final long offsetTime, final int rowHeight, final List items)
   {
      super(graphics, timeline, context, selection, myVisibleTimeRange, offsetTime, rowHeight, items);
   }


   /**
    * Direction flag, read in four places: the lookup in drawEndHandles, the side the handle
    * triangle extends to (right when true), and how the long-lane computeBounds places and sizes
    * its box.
    */
   abstract boolean isInverted();


   @Override
   protected void paintContent(final GraphicsContext graphics, final ClipContent content, final ParameterHost host,
      final PlaceholderItem placeholder, final MidiNoteTarget targetSlot, final int lane, final double rowIndex,
      final double startPosition, final double len, final double endPosition, final double minimumItemHeight,
      final double ratio, final boolean selectMode, final boolean inGroup,
      final boolean selected, final boolean overNote, final boolean focused,
      final DoubleRectangle area)
   {
      // end holds the item's start time and y its end time; only y is turned into a pixel, at
      // itemEnd.
      final double end = getDelta(rowIndex, startPosition);
      final double y = computeEndOffset(host, rowIndex, startPosition);
      final double height = this.getRowHeight();

      final double itemLength = host.getLengthValue();
      // For a negative length the range starts at end + length, one row height further left; e.g.
      // end 100, length -20 and row height 16 give toPixels(80) - 16.
      final double x = itemLength < 0 ? toPixels(end + itemLength) - height : toPixels(end);
      final double itemEnd = toPixels(y);

      final double clipLeft = toPixels(rowIndex);
      // The local named width holds the clamped left edge, not a width: e.g. a range 40..300
      // inside a row spanning 50..250 pixels is drawn from 50 to 250.
      final double width = Math.max(x, clipLeft);

      final double clipRight = toPixels(rowIndex + len);
      final double toX = Math.min(itemEnd, clipRight);

      final Color3 color = placeholder.getColor();
      // restrict the handles to the visible part of the item
      graphics.beginPath();
      // The rectangle uses the area's full vertical extent; only the horizontal edges come from
      // the clamped range.
      graphics.drawRect(width, area.getY(), toX - width, area.getHeight());

      graphics.flush();
      // The handles are drawn after flush and before endPath, so they stay inside the path opened
      // by beginPath.
      drawEndHandles(graphics, area, color, host, inGroup, selectMode, selected, focused, overNote);
      graphics.endPath();

   }


   /**
    * Draws nothing unless NoteStateLookup.containsExact finds the item in this.items. When found,
    * it fills a triangle whose corner is at the snapped centre of the area's top edge, then sets
    * up a dashed vertical line down the full area height.
    */
   protected void drawEndHandles(final GraphicsContext graphics, final DoubleRectangle area,
      final Color3 color, final ParameterHost theItem, final boolean inGroup, final boolean selected,
      final boolean overNote, final boolean focused, final boolean itemMode)
   {
      // An item's host parameter, when it has one, is looked up in place of the item itself.
      final ParameterHost hostParameter = (ParameterHost)theItem.getHostParameter();
      final boolean selectionMode = NoteStateLookup.containsExact(
         hostParameter != null ? hostParameter : theItem, isInverted(), false, this.items);
      if (selectionMode)
      {
         final double x = area.getX();
         final double y = area.getY();
         final double width = area.getWidth();
         final double height = area.getHeight();
         final Color3 yellow = NoteColors.selectColor(getTimeline(), inGroup, selectionMode, focused, itemMode);

         double triangleSize;
         // The corner x is the area's centre passed through roundToHalfOffset; e.g. x 10 and width
         // 21 pass 20.5.
         final double offset = TimelineGridSnap.roundToHalfOffset(x + width / 2);

         // triangle pointing to the item's side
         graphics.setColor(yellow);
         final double unit = getStepSize();
         final double scale = (unit);
         graphics.moveTo(offset, y);
         // Inside this branch selectionMode is true, so the triangle's legs are one row height
         // long.
         triangleSize = selectionMode ? getRowHeight() : scale * 6;
         // The three points form a right triangle: the corner, a point one size along the top
         // edge, and a point one size straight down.
         graphics.lineTo(offset + (isInverted() ? triangleSize : -triangleSize), y);
         graphics.lineTo(offset, y + triangleSize);
         graphics.fillPath();
         if (selectionMode)
         {
            // dashed vertical marker line
            graphics.setLineWidth(scale);
            // Dash pattern of two step sizes drawn and one skipped; e.g. a step size of 1.5 gives
            // 3 on and 1.5 off, with the line width also 1.5.
            graphics.setDash(new double[]
            {2.0 * scale, scale});
            graphics.moveTo(offset, y);
            graphics.lineTo(offset, y + height);
            graphics.restoreClip();
         }
      }

   }


   /**
    * Returns false for a null or inactive item. Otherwise it computes the same unclamped range as
    * paintContent and rejects points left of its start or at or beyond its end (start inclusive,
    * end exclusive) before checking the bounds box.
    */
   @Override
   public boolean hitTestPoint(final ItemFilter item, final ItemFilter otherItem, final PaintTarget targetSlot,
      final double width, final double minimumItemWidth, final double ratio, final int lane,
      final DoublePoint location)
   {

      if (item == null || !item.isActive())
      {
         return false;
      }
      // An active item that is not a ParameterHost fails this cast with a ClassCastException.
      final ParameterHost host = (ParameterHost)item;
      final double end = getDelta(width, minimumItemWidth);
      final double y = computeEndOffset(host, width, minimumItemWidth);
      final double itemLength = host.getLengthValue();
      final double x = itemLength < 0 ? toPixels(end + itemLength) - this.getRowHeight() : toPixels(end);
      final double toX = toPixels(y);
      if (location.getX() < x || location.getX() >= toX)
      {
         return false;
      }
      // The long lane selects the eight-argument long-lane overload, whose endPosition and
      // minimumItemHeight receive this range's pixel start x and end toX.
      final DoubleRectangle bounds = computeBounds(item, targetSlot, (long)lane, width, minimumItemWidth, ratio, x, toX);
      return bounds.contains(location);

   }


   /**
    * Builds a box one row height tall at the row's measured y. Not inverted, it runs from one row
    * height left of the laid-out pixel to minimumItemHeight. Inverted with a negative length, it
    * starts at that pixel and ends at the larger of the row's start pixel and pixel + row height.
    * Inverted otherwise, it runs from endPosition to pixel + row height.
    */
   protected DoubleRectangle computeBounds(final ItemFilter item, final PaintTarget targetSlot, final long lane,
      final double rowIndex, final double startPosition, final double len, final double endPosition,
      final double minimumItemHeight)
   {
      final double position = layoutPosition(item, targetSlot, lane, rowIndex, startPosition, len);
      final long myLane = this.getRowHeight();
      // For a laid-out pixel that truncates to 120 with row height 16, the non-inverted box starts
      // at 104; with minimumItemHeight 300 its width is 196.
      double x = TimelineGridSnap.truncateToLong(toPixels(position));
      if (!isInverted())
      {
         x -= myLane;
      }
      final double y = measureValue(item, rowIndex, null, targetSlot);
      // toX is computed before x may be replaced by endPosition, so the inverted non-negative case
      // still ends at the laid-out pixel plus one row height.
      double toX = x + myLane;
      double width = 0;

      if (isInverted())
      {
         final ParameterHost host = (ParameterHost)item;
         final double hostLen = host.getLengthValue();
         if (hostLen < 0)
         {
            toX = Math.max(toPixels(rowIndex), toX);
         }
         else
         {
            x = endPosition;
         }
      }
      else
      {
         toX = minimumItemHeight;
      }
      width = toX - x;
      return new DoubleRectangle(x, y, width, myLane);
   }


   /**
    * Drops endPosition and minimumItemHeight and forwards the remaining six arguments.
    */
   @Override
   protected DoubleRectangle computeBounds(final ItemFilter item, final PaintTarget targetSlot, final int lane,
      final double rowIndex, final double startPosition, final double len, final double endPosition,
      final double minimumItemHeight)
   {
      return computeBounds(item, targetSlot, lane, rowIndex, startPosition, len);
   }


   /**
    * Centres a box one row height wide on the laid-out pixel, with height from measureOffset; e.g.
    * pixel 200 and row height 16 give a left edge of truncateToLong(192) and width 16.
    */
   @Override
   protected DoubleRectangle computeBounds(final ItemFilter item, final PaintTarget targetSlot, final long lane,
      final double rowIndex, final double startPosition, final double len)
   {
      final double position = layoutPosition(item, targetSlot, lane, rowIndex, startPosition, len);
      final double laneHeight = this.getRowHeight();
      final double val = measureOffset(item, rowIndex);
      final double x = TimelineGridSnap.truncateToLong(toPixels(position) - laneHeight / 2.0);
      final double y = measureValue(item, rowIndex, null, targetSlot);
      final double width = laneHeight;
      final double height = val;
      return new DoubleRectangle(x, y, width, height);
   }


   /**
    * Returns a time position that both computeBounds variants convert with toPixels before
    * truncating.
    */
   abstract protected double layoutPosition(final ItemFilter item, final PaintTarget target, final long rowIndex, final double startPosition, final double len,
      final double ratio);

}
