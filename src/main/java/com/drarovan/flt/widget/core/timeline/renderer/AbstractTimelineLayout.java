/*
 * Gives timeline items their horizontal pixel geometry from tick positions. Start and end ticks
 * are converted to pixels and passed through TimelineGridSnap.truncateToLong, and the end gets one
 * extra pixel. unsetValue is the truncated span between those edges, never below zero. rawValue is
 * the clamped span minus one pixel, never below the line width. Each geometry override asserts the
 * item is neither an ItemFilter nor an OrderedMarker, and measureValue returns zero for every
 * item.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Assertions3;
import unnamed.Component;
import unnamed.ItemFilter;
import unnamed.NoteSelection;
import unnamed.OrderedMarker;
import unnamed.TimelineItem;

public abstract class AbstractTimelineLayout
        extends BaseTimelineRenderer {

    public AbstractTimelineLayout(GraphicsContext graphics, Component component, RenderContext context, NoteSelection selection, LongRectangle bounds) {
        super(graphics, component, context, selection, bounds);
    }

    @Override
    protected double rawValue(Object timelineItem, double positionX) {
        assert Assertions3.check(!(timelineItem instanceof ItemFilter));
        assert Assertions3.check(!(timelineItem instanceof OrderedMarker));
        // Example: a clamped start of 10 and end of 21 give 21 - 10 - 1 = 10. A clamped span of
        // one pixel gives 0, so the line width is returned instead and the item still has a
        // visible width.
        return Math.max(this.getLineWidth(), this.clampedEnd(timelineItem, positionX) - this.clampedStart(timelineItem, positionX) - 1.0);
    }

    @Override
    protected double unsetValue(Object timelineItem, double positionX) {
        assert Assertions3.check(!(timelineItem instanceof ItemFilter));
        assert Assertions3.check(!(timelineItem instanceof OrderedMarker));
        // The outer max keeps the width at zero or above even when an item's end maps before its
        // start.
        return Math.max(TimelineGridSnap.truncateToLong(this.computeEnd(timelineItem, positionX) - this.computeStart(timelineItem, positionX)), 0.0);
    }

    @Override
    protected double computeStart(Object timelineItem, double positionX) {
        assert Assertions3.check(!(timelineItem instanceof ItemFilter));
        assert Assertions3.check(!(timelineItem instanceof OrderedMarker));
        return TimelineGridSnap.truncateToLong(this.toPixels(this.startTicks(timelineItem, positionX, 0L)));
    }

    @Override
    protected double computeEnd(Object timelineItem, double positionX) {
        assert Assertions3.check(!(timelineItem instanceof ItemFilter));
        assert Assertions3.check(!(timelineItem instanceof OrderedMarker));
        // The +1 places the end one pixel past its truncated position, so computeEnd -
        // computeStart counts both edge pixels.
        return TimelineGridSnap.truncateToLong(this.toPixels(this.endTicks(timelineItem, positionX, 0L))) + 1.0;
    }

    @Override
    protected double measureValue(Object timelineItem, double positionX, ItemFilter filter, TimelineItem parent) {
        return 0.0;
    }
}
