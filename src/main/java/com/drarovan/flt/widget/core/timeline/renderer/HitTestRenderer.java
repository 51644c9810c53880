/*
 * A compact renderer that draws and hit-tests only items with positive length. Its layout position
 * is the midpoint between an item's end offset and its start, where the start is the end offset
 * minus the length. drawItem skips items whose midpoint lies past minX + maxX. hitTestPoint first
 * checks that the point falls inside the item's value range. It then builds a rectangle from the
 * item's values 7 steps either side of the point and tests whether the point lies inside.
 * isInverted is always false here.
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
import unnamed.ParameterHost;
import unnamed.PaintTarget;
import unnamed.PlaceholderItem;
import unnamed.ValueItem;

public class HitTestRenderer extends CompactRenderer
{
    public HitTestRenderer(GraphicsContext sf, AbstractTimelineWidget4 widget, RenderContext renderContext, NoteSelection model, LongRectangle rect,
        long lineWidth, int min)
    {
        super(sf, widget, renderContext, model, rect, lineWidth, min);
    }

    @Override
    boolean isInverted()
    {
        return false;
    }

    @Override
    public void drawItem(final ClipContent clip, final ParameterHost it, PlaceholderItem placeholder, MidiNoteTarget mnt, final double minX,
        final double maxX, double focus, double loop, double step, double scale, int selectionCount, boolean selected, boolean hover, boolean highlighted,
        boolean locked, boolean highlight2, boolean muted)
    {
        if (it.getLength() > 0 && it.isVisible()) {
            // With an end offset of 100 and a length of 40, the start is 60 and the midpoint is
            // 80, which is compared against minX + maxX.
            if (layoutPosition(it, placeholder, selectionCount, minX, focus, maxX) <= minX + maxX) {
                super.drawItem(clip, it, placeholder, mnt, minX, maxX, focus, loop, step, scale, selectionCount, selected, hover, highlighted, locked, highlight2,
                    muted);
            }
        }
    }

    @Override
    protected double layoutPosition(ItemFilter item, PaintTarget paint, long lane, double deadZone, double height, double stepSize)
    {
        final ParameterHost it = (ParameterHost) item;
        final double x1 = computeEndOffset(it, deadZone, height);
        final double x2 = endX(it, deadZone, height);
        // Midpoint of start and end offset, written as the start plus half the length.
        return x2 + (x1 - x2) / 2.0;
    }

    @Override
    public boolean hitTestPoint(ItemFilter item, ItemFilter build, PaintTarget target, double space, double height, double p, int min, DoublePoint point)
    {
        if (!item.isActive()) {
            return false;
        }
        final ValueItem vi = (ValueItem) item;
        final double length = vi.getLength();
        if (!(length > 0)) {
            return false;
        }
        final double y = point.getX();
        final double selectionOffset = space - height;
        // The coordinate is converted from pixels and shifted by space minus height. It must lie
        // strictly between top minus length and top, so a point exactly on either bound misses.
        final double v = fromPixels(y) - selectionOffset;
        final double topVel = vi.getTop();
        if (!(v > topVel - length && v < topVel)) {
            return false;
        }
        // th is half the hit rectangle's width and also its minimum height: 7 steps, so 14 at a
        // step of 2.
        final double th = 7 * getStepSize();
        // The usable band is shrunk by 1 pixel at the top and at the bottom.
        double y1 = measureValue(item, space, build, target) + 1;
        double h = measureOffset(item, space) - 2;

        final double leftY = y - th;
        final double rightY = y + th;
        final double leftVal = vi.toValue(fromPixels(leftY) - selectionOffset);
        final double rightVal = vi.toValue(fromPixels(rightY) - selectionOffset);

        // A value of 1 maps to y1 and 0 maps to y1 + h. With y1 11, h 48 and a value of 0.25, the
        // result is 11 + 48 - 12 = 47.
        final double h1 = y1 + h - leftVal * h;
        final double h2 = y1 + h - rightVal * h;

        // The top is the smaller of the two positions unless they differ by less than th; in that
        // case it sits th above the larger one. Either way it is kept at or below y1. With h1 47,
        // h2 40 and th 14, the top is 33 and the height 14, covering 33 to 47.
        final double top = Math.max(Math.min(Math.min(h1, h2), Math.max(h1, h2) - th), y1);
        final double bottom = Math.max(th, Math.abs(h2 - h1));

        final DoubleRectangle hitRect = new DoubleRectangle(leftY, top, rightY - leftY, bottom);
        return hitRect.contains(point);
    }

    /**
     * Casts the item to ItemFilter, so any other type throws ClassCastException.
     */
    @Override
    public boolean hitTestPointAny(Object item, ItemFilter build, PaintTarget target, double space, double height, double p, int min, DoublePoint point)
    {
        return hitTestPoint((ItemFilter) item, build, target, space, height, p, min, point);
    }
}
