/*
 * Paints a hatched band across the pixel span of a track position, and offers a static helper that
 * adds a circular handle to the current path. The span comes from overridden tick helpers: start
 * ticks are the position's start and end ticks are start plus span. Both are converted to pixels
 * and truncated, and the band runs from y 0 over the model's full height. The renderer is built
 * with a null selection model.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.document.core.iface.TrackPosition;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.HatchPainter;

import unnamed.Color3;
import unnamed.ItemFilter;
import unnamed.TimelineItem;

public class HandleRenderer extends BaseTimelineRenderer
{
    public HandleRenderer(final GraphicsContext sf, final AbstractTimelineWidget4 it, final RenderContext renderContext, final LongRectangle bounds)
    {
        super(sf, it, renderContext, null, bounds);
    }

    /**
     * The start is passed as the position argument to each helper. None of the overrides called
     * here read that argument; each takes what it needs from the TrackPosition itself.
     */
    public void paintHandle(final GraphicsContext sf, TrackPosition hasTime)
    {
        double maxX = hasTime.getStart();
        final double dSuccClip = this.computeStart(hasTime, maxX);
        final double dFocus = this.measureValue(hasTime, maxX, null, null);
        final double dLoopCount = this.unsetValue(hasTime, maxX);
        final double dSelectionCount = this.measureOffset(hasTime, maxX);
        // The hatch alternates dark and light, each at 10% alpha, over the band from the computed
        // start and top.
        HatchPainter.paintHatch(sf, dSuccClip, dSuccClip, dFocus, dLoopCount, dSelectionCount, Color3.DARK.withAlpha(0.1f), Color3.LIGHT.withAlpha(0.1f), 5);
    }

    @Override
    protected double measureOffset(final Object item, final double position)
    {
        return getModel().getHeight();
    }

    /**
     * The extra 1.0 in computeEnd makes the width include the last covered pixel. The result is
     * clamped at 0, so an end before the start gives an empty width.
     */
    @Override
    protected double unsetValue(final Object item, double maxCount)
    {
        return Math.max(TimelineGridSnap.truncateToLong(computeEnd(item, maxCount) - computeStart(item, maxCount)), 0.0);
    }

    @Override
    protected double computeStart(final Object item, double maxCount)
    {
        return TimelineGridSnap.truncateToLong(this.toPixels(this.startTicks(item, maxCount, 0)));
    }

    @Override
    protected double computeEnd(Object item, double minValue)
    {
        // The 1.0 is added after truncation, so the end lies one pixel past the truncated end
        // position.
        return TimelineGridSnap.truncateToLong(this.toPixels(this.endTicks(item, minValue, 0))) + 1.0;
    }

    /**
     * Always 0, so the band starts at the top of the model.
     */
    @Override
    protected double measureValue(final Object item, double position, ItemFilter owner, TimelineItem holder)
    {
        return 0;
    }

    /**
     * Casts to TrackPosition, so any other item type throws ClassCastException.
     */
    @Override
    protected double startTicks(final Object object, double offset, long deadZone)
    {
        return ((TrackPosition) object).getStart();
    }

    /**
     * End ticks are start plus span: a start of 480 and a span of 960 give 1440.
     */
    @Override
    protected double endTicks(final Object object, double offset, long deadZone)
    {
        final TrackPosition t = (TrackPosition) object;
        return t.getStart() + t.getSpan();
    }

    /**
     * Adds the handle of a lane's point to the current path: a circle of the given size centred
     * at (x, y); the caller fills or strokes it.
     */
    public static void drawHandle(final GraphicsContext graphics, final AbstractTimelineWidget4 lane, final double x,
        final double y, final double size)
    {
        graphics.addCircle(x, y, size / 2.0);
    }
}
