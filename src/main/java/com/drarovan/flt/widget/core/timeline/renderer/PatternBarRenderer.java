/*
 * Paints a strip 13 units high along the bottom of the clip rectangle, inset one pixel from each
 * side. The model's left and right edges, converted to pixels, split it into up to three bands:
 * lighter ones before the left edge and after the right edge, and a darker one between them. Each
 * band gets a brighter line along its top. When the rectangle is wider than toModelLength(20), a
 * small staircase of dots is drawn inside each end. Rectangle hit tests always fail; point hit
 * tests accept only ParameterHost items whose inherited bounds contain the point.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.NoteTimelineWidget2;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;
import unnamed.ItemFilter;
import unnamed.NoteSelection;
import unnamed.PlaceholderItem;
import unnamed.ClipContent;
import unnamed.MidiNoteTarget;
import unnamed.ParameterHost;
import unnamed.PaintTarget;

public class PatternBarRenderer extends Font
{

    public PatternBarRenderer(GraphicsContext graphics, AbstractTimelineWidget4 timeline, RenderContext context, NoteSelection selection,
            LongRectangle myVisibleTimeRange, long offsetTime, int rowHeight)
    {
        super(graphics, timeline, context, selection, myVisibleTimeRange, offsetTime, rowHeight);
    }


    @Override
    protected void paintContent(GraphicsContext graphics, ClipContent content, ParameterHost slotContainer, PlaceholderItem provider,
                            MidiNoteTarget targetSlot,
                            int drawOrderIndex, double from, double middle, double delta, double inverseRange, double ratio,
                            double minimumItemHeight, boolean selectMode, boolean dragMode,
                            boolean selected, boolean overNote, boolean focused, DoubleRectangle rectangle)
    {

        final double clipLeft = rectangle.getX();
        // x rounds the left edge down and steps one pixel in; rightX rounds the right edge up and
        // steps one pixel back.
        final long x = (long) (TimelineGridSnap.truncateToLong(clipLeft) + 1.0);

        final double clipRight = rectangle.getMaxX();
        final long rightX = (long) (TimelineGridSnap.ceilToLong(clipRight) - 1.0);
        // y is measured from zero using only the rectangle's height: a height of 40 gives y 27 and
        // a band height of 13.
        final long y = (long) (rectangle.getHeight() - 12 - 1.0);
        final long height = (long) rectangle.getHeight() - y;
        final long fullWidth = rightX - x;

        final Color3 defaultColor = new Color3(0.27f, 0.27f, 0.27f);
        final Color3 leftEdgeColor = defaultColor.blend(Color3.WHITE, 0.1f);
        // A model that is not a NoteTimelineWidget2 makes this cast throw a ClassCastException.
        final NoteTimelineWidget2 model = (NoteTimelineWidget2) getModel();
        double leftEdge = model.getLeftEdge();
        double rightEdge = model.getRightEdge();
        double offsetX = toPixels(leftEdge);
        double offsetRightX = toPixels(rightEdge);
        graphics.setLineWidth(1);

        // area before the loop start
        if (offsetX > clipLeft)
        {
            // The region before the loop spans at most the full bar width, because Math.min takes
            // the smaller value.
            final double filledWidth = Math.min(offsetX - x, fullWidth);
            graphics.setColor(leftEdgeColor);
            // This band always starts at x, whatever the edge; e.g. x 11 and an edge at 60 give a
            // width of 49.
            graphics.drawRect(x, y, filledWidth, height);
            graphics.fillPath();
            graphics.setColor(leftEdgeColor.blend(Color3.WHITE, 0.2f));
            graphics.moveTo(x, y + 0.5);
            graphics.lineTo(x + filledWidth, y + 0.5);
            graphics.restoreClip();
        }

        // The middle band is clamped into [x, rightX]; e.g. x 11, rightX 210 and edges at 60 and
        // 400 give 60..210.
        final double loopStart = Math.max(x, offsetX);
        final double loopEnd = Math.min(rightX, offsetRightX);

        // Skipped when the clamped band is empty, including when the right edge lies left of the
        // left edge.
        if (loopEnd > loopStart)
        {
            graphics.setColor(defaultColor);
            graphics.drawRect(loopStart, y, loopEnd - loopStart, height);
            graphics.fillPath();
            graphics.setColor(defaultColor.blend(Color3.WHITE, 0.2f));
            graphics.moveTo(loopStart, y + 0.5);
            graphics.lineTo(loopEnd, y + 0.5);
            graphics.restoreClip();
        }


        // area after the loop end
        if (offsetRightX < rectangle.getMaxX())
        {
            // The after band starts at the right edge or at x, whichever is larger, and is at most
            // fullWidth wide.
            final double startX = Math.max(offsetRightX, x);
            final double filledWidth = Math.min(rightX - offsetRightX, fullWidth);
            graphics.setColor(leftEdgeColor);
            graphics.drawRect(startX, y, filledWidth, height);
            graphics.fillPath();
            graphics.setColor(leftEdgeColor.blend(Color3.WHITE, 0.2f));
            graphics.moveTo(startX, y + 0.5);
            graphics.lineTo(startX + filledWidth, y + 0.5);
            graphics.restoreClip();
        }
        // grip dots at both ends
        if(rectangle.getWidth() > toModelLength(20L)){
            // Each end gets six 2x2 dots in rows at y + 3, y + 6 and y + 9: three at the outer
            // column, two in the next and one in the third. The right-hand set mirrors the left,
            // counting inward from rightX - 4.
            graphics.setColor(new Color3(0.4f, 0.4f, 0.4f));
            graphics.drawRect(x + 2, y - 3 + 6, 2, 2);
            graphics.drawRect(x + 2, y - 3 + 9, 2, 2);
            graphics.drawRect(x + 2, y - 3 + 12, 2, 2);
            graphics.drawRect(x + 5, y - 3 + 9, 2, 2);
            graphics.drawRect(x + 5, y - 3 + 12, 2, 2);
            graphics.drawRect(x + 8, y - 3 + 12, 2, 2);


            graphics.drawRect(rightX - 4, y - 3 + 6, 2, 2);
            graphics.drawRect(rightX - 4, y - 3 + 9, 2, 2);
            graphics.drawRect(rightX - 4, y - 3 + 12, 2, 2);
            graphics.drawRect(rightX - 7, y - 3 + 9, 2, 2);
            graphics.drawRect(rightX - 7, y - 3 + 12, 2, 2);
            graphics.drawRect(rightX - 10, y - 3 + 12, 2, 2);

            // One fillPath fills all twelve dot rectangles.
            graphics.fillPath();
        }

    }


    /**
     * No rectangle selects this bar.
     */
    public boolean hitTestRect(ItemFilter item, ItemFilter otherItem, PaintTarget targetSlot, double width, double minimumItemWidth,
                                    double ratio, int lane, DoubleRectangle rectangle1)
    {
        return false;
    }


    public boolean hitTestPoint(ItemFilter item, ItemFilter otherItem, PaintTarget targetSlot, double width, double minimumItemWidth, double ratio,
                                int lane, DoublePoint point)
    {

        if (item instanceof ParameterHost)
        {
            // Bounds come from the inherited seven-argument computeBounds; items that are not
            // ParameterHost never hit.
            final DoubleRectangle bounds = computeBounds(item, otherItem, targetSlot, width, minimumItemWidth, ratio, lane);
            return bounds.contains(point);
        }
        return false;
    }

}
