/*
 * Holds a list of items and paints each visible target over its full span, from its start pixel to
 * the pixel of its end, without the margin clamping of the base drawItem. Hidden targets are
 * skipped for painting, point hits and rectangle hits alike. The Object-typed hit-test overrides
 * cast to PaintTarget and route through acceptPoint and acceptRect, so the hidden check always
 * applies. With no parent or selector, findSource always returns each item's default placement.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.ItemFilter;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.PlaceholderItem;

public abstract class ItemListRenderer
    extends BaseItemRenderer
{
    /**
     * The list reference passed in is stored, not copied, so changes the caller makes to it are
     * visible here.
     */
    protected final List items;

    public ItemListRenderer(
        GraphicsContext gc, AbstractTimelineWidget4 timeline, RenderContext renderContext, NoteSelection selection, LongRectangle area, List list,
        long startOffset, long endOffset)
    {
        // Null parent and selector make findSource return each item's default placement.
        super(gc, timeline, renderContext, selection, area, null, null, startOffset, endOffset);
        this.items = list;
    }

    @Override
    public void drawItem(final PaintTarget target, final double d, final double d1, final double d2, final boolean z)
    {
        if (!target.isHidden()) {
            // Only the start time d and the target's end decide the rectangle; d1 and d2 are
            // passed on to drawContent but do not narrow it.
            final DoubleRectangle computeBounds = this.computeBounds(target, d, d1, d2);
            if (!computeBounds.isEmpty()) {
                this.drawContent(this.getGraphics(), target, d, d1, d2, this.isSelectedObject(target), this.isCurrentValue(target), computeBounds.getX(), computeBounds.getY(), computeBounds.getWidth(),
                    computeBounds.getHeight());
            }
        }
    }

    /**
     * Ignores n and n2; the end is the item's position plus its length.
     */
    protected double getEnd(final PlaceholderItem item, final double n, final double n2) {
        return item.getPosition() + item.getLength();
    }

    protected double getStart(final PlaceholderItem item, final double d, final double d1) {
        return item.getEndTime() - item.getStartTime();
    }

    public boolean acceptPoint(final PaintTarget target, final ItemFilter filter, final PaintTarget other, final double d, final double d2, final double d3, final int n, final DoublePoint doublePoint) {
        // A hidden target reports no hit without consulting the superclass.
        if (!target.isHidden()) {
            return super.acceptPoint(target, filter, other, d, d2, d3, n, doublePoint);
        }
        return false;
    }

    public boolean acceptRect(final PaintTarget target, final ItemFilter filter, final PaintTarget other, final double d, final double d2, final double d3, final int n, final DoubleRectangle doubleRectangle) {
        // Hidden targets never intersect a selection rectangle.
        if (!target.isHidden()) {
            return super.acceptRect(target, filter, other, d, d2, d3, n, doubleRectangle);
        }
        return false;
    }

    @Override
    public DoubleRectangle computeBounds(final PaintTarget target, final double n, final double d1, final double n2) {
        // Unlike the base computeBounds, there is no one-pixel pull-back and no minimum width:
        // start and end at pixel 100 give width 0, which drawItem then treats as empty.
        final double truncateToLong = TimelineGridSnap.truncateToLong(this.toPixels(n));
        final double truncateToLong2 = TimelineGridSnap.truncateToLong(this.toPixels(target.getEnd()));
        final double measureValue = this.measureValue(target, n, null, target);
        final double measureOffset = this.measureOffset(target, n);
        return new DoubleRectangle(truncateToLong, measureValue, truncateToLong2 - truncateToLong, measureOffset);
    }

    /**
     * Ten steps truncated to int: a step size of 1.5 gives 15.
     */
    public int getRowHeight() {
        return (int)(10.0 * this.getStepSize());
    }

    @Override
    public boolean intersectsRectangle(final Object o, final ItemFilter filter, final PaintTarget target, final double d, final double d2, final double d3, final int n, final DoubleRectangle doubleRectangle) {
        // Going through acceptRect applies the hidden-target check to Object-typed callers too.
        return this.acceptRect((PaintTarget) o, filter, target, d, d2, d3, n, doubleRectangle);
    }

    @Override
    public boolean hitTestPoint(final Object o, final ItemFilter filter, final PaintTarget target, final double d, final double d2, final double d3, final int n, final DoublePoint doublePoint) {
        return this.acceptPoint((PaintTarget) o, filter, target, d, d2, d3, n, doublePoint);
    }
}
