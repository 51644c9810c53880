/*
 * Draws and hit-tests breakpoint items of a list renderer, walking the list in reverse. drawItem
 * filters out containers and zero-length items before delegating, and toPixelX places each item at
 * its midpoint. acceptPoint decides whether a click lands near an item's curve by evaluating the
 * curve at both edges of a tolerance window around the click. hitTestPoint routes the generic hit
 * test into acceptPoint.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.CurveItem;
import unnamed.ItemFilter;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.PlaceholderItem;

public class BreakpointHitTester extends AbstractListRenderer
{

    public BreakpointHitTester(final GraphicsContext gc, final AbstractTimelineWidget4 scale, final RenderContext cx,
            final NoteSelection selection, final LongRectangle bounds, final List elems, final long pixelBase,
            final long lastRenderX)
    {
        super(gc, scale, cx, selection, bounds, elems, pixelBase, lastRenderX);
    }

    @Override
    boolean isReversed()
    {
        return true;
    }

    @Override
    public void drawItem(final PaintTarget item, final double renderX, final double rangeStartPixel,
            final double negRangeStartPixel, final boolean container)
    {
        if (!item.isContainer())
        {
            // Non-container items must be PlaceholderItem instances or the cast throws. Items with
            // zero duration are not drawn.
            final PlaceholderItem placeholder = (PlaceholderItem) item;
            if (placeholder.getDuration() != 0)
            {
                super.drawItem(item, renderX, rangeStartPixel, negRangeStartPixel, container);
            }
        }
    }

    @Override
    protected double toPixelX(final PaintTarget item, final double renderX, final double rangeStartPixel)
    {
        // Returns the item's midpoint, its position plus half its duration: position 100 and
        // duration 20 give 110. renderX and rangeStartPixel are not used.
        final PlaceholderItem placeholder = (PlaceholderItem) item;
        return item.getPosition() + placeholder.getDuration() / 2.0;
    }

    @Override
    public boolean acceptPoint(final PaintTarget item, final ItemFilter filter, final PaintTarget laneEdit,
            final double renderX, final double rangeStartPixel, final double negRangeStartPixel, final int mode,
            final DoublePoint point)
    {
        if (item.isContainer())
        {
            return false;
        }

        // Containers and items with zero duration never count as hits. The duration may be
        // negative for an item that runs backwards.
        final CurveItem transformationLine = (CurveItem) item;
        final double grid = transformationLine.getDuration();
        if (grid == 0.0f)
        {
            return false;
        }

        final double clickXPixel = point.getX();
        // Converts the click into an offset inside the item: the click goes through fromPixels,
        // then the render offset (renderX minus rangeStartPixel) is taken off.
        final double relOffset = renderX - rangeStartPixel;
        final double positionInItem = fromPixels(clickXPixel) - relOffset;

        // Only points within the item's extent (which may run backwards) can hit its curve
        if (grid > 0.0f && positionInItem < grid && positionInItem > 0 || grid < 0.0f && positionInItem > grid && positionInItem < 0)
        {
            // The tolerance is seven steps. The window reaches that far on each side of the click,
            // and both window edges are turned into item offsets the same way as the click.
            final double cursorToleranceSamples = 7.0 * getStepSize();

            final double centerLine = measureValue(item, renderX, filter, laneEdit);
            final double absGrid = measureOffset(
                    item,
                    renderX);

            final double selLeftSamples = clickXPixel - cursorToleranceSamples;
            final double selRightSamples = clickXPixel + cursorToleranceSamples;

            final double selLeftPixel = fromPixels(selLeftSamples) - relOffset;
            final double selRightPixel = fromPixels(selRightSamples) - relOffset;

            final double leftNorm = transformationLine.valueAt(selLeftPixel);
            final double rightNorm = transformationLine.valueAt(selRightPixel);

            // Curve values map to y so that 0 lies absGrid below centerLine and 1 lies on
            // centerLine. For example, centerLine 10, absGrid 40 and values 0.25 and 0.75 give 40
            // and 20.
            final double leftY = centerLine + absGrid - leftNorm * absGrid;
            final double rightY = centerLine + absGrid - rightNorm * absGrid;

            final double top = Math.min(leftY, rightY);
            final double bottom = Math.max(leftY, rightY);
            // Continuing the example with a tolerance of 7, the box's y is max(min(20, 33), 10) =
            // 20 and its height is max(7, 20) = 20, so it covers the curve between the window
            // edges. The box never starts above centerLine and is never shorter than the
            // tolerance.
            final DoubleRectangle hitArea = new DoubleRectangle(selLeftSamples,
                    Math.max(
                            Math.min(top, bottom - cursorToleranceSamples),
                            centerLine),
                    selRightSamples - selLeftSamples,
                    Math.max(cursorToleranceSamples, Math.abs(rightY - leftY)));
            return hitArea.contains(point);
        }

        return false;
    }

    @Override
    public boolean hitTestPoint(final Object item, final ItemFilter filter, final PaintTarget laneEdit, final double renderX,
            final double rangeStartOffsetPixel, final double rangeEndOffsetPixel, final int mode, final DoublePoint point)
    {
        // Casts the generic item to PaintTarget and forwards every argument, so both hit paths
        // share one test.
        return acceptPoint((PaintTarget) item, filter, laneEdit, renderX, rangeStartOffsetPixel, rangeEndOffsetPixel, mode, point);
    }

}
