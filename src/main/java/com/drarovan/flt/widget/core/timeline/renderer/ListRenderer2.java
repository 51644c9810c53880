/*
 * Abstract list renderer over the Font base that keeps the list given at construction and guards
 * drawing and hit testing before delegating to the superclass. drawItem only draws non-null,
 * visible hosts, and both hit tests reject a null or inactive item. The Any variants cast their
 * Object argument to ItemFilter and go through those same guards. Start X is the delta for the
 * dead zone and height plus the host offset, and end X is the end offset minus the host length.
 * getModel returns the superclass model cast to TimelineContentWidget.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineContentWidget;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.ClipContent;
import unnamed.Component;
import unnamed.ItemFilter;
import unnamed.MidiNoteTarget;
import unnamed.NoteSelection;
import unnamed.ParameterHost;
import unnamed.PaintTarget;
import unnamed.PlaceholderItem;
import unnamed.TimelineItem;
import unnamed.WarpMode;

public abstract class ListRenderer2 extends Font
{
    /**
     * The list passed as noteLayout, stored as given and visible to subclasses.
     */
    protected final List items;

    public ListRenderer2(GraphicsContext sf, AbstractTimelineWidget4 widget, RenderContext renderContext, NoteSelection model, LongRectangle rect, long lineWidth,
        int min, List noteLayout)
    {
        super(sf, widget, renderContext, model, rect, lineWidth, min);
        items = noteLayout;
    }

    @Override
    public void drawItem(final ClipContent clip, final ParameterHost it, PlaceholderItem placeholder, MidiNoteTarget mnt, final double minX, final double maxX,
            double focus, double loop, double step, double scale, int selectionCount, boolean selected, boolean hover, boolean highlighted, boolean locked,
            boolean highlight2, boolean muted)
    {
        // A null or hidden host is skipped here and never reaches the superclass.
        if (it != null && it.isVisible()) {
            super.drawItem(clip, it, placeholder, mnt, minX, maxX, focus, loop, step, scale, selectionCount, selected, hover, highlighted, locked, highlight2,
                muted);
        }
    }

    public boolean hitTestPoint(ItemFilter item, ItemFilter build, PaintTarget target, double space, double height, double p, int min, DoublePoint point)
    {
        // Checking for null before isActive keeps a null item from reaching the call.
        if (item == null || !item.isActive()) {
            return false;
        }
        return super.hitTestPoint(item, build, target, space, height, p, min, point);
    }

    public boolean hitTestRect(ItemFilter item, ItemFilter build, PaintTarget target, double space, double height, double p, int min,
        DoubleRectangle rect)
    {
        if (item == null || !item.isActive()) {
            return false;
        }
        return super.hitTestRect(item, build, target, space, height, p, min, rect);
    }

    /**
     * Adds the host offset to the delta: a delta of 30 and an offset of 5 give 35.
     */
    protected double startX(final ParameterHost it, final double deadZone, final double height)
    {
        return getDelta(deadZone, height) + it.getOffset();
    }

    /**
     * Subtracts the host length from the end offset: an end offset of 80 and a length of 25 give
     * 55.
     */
    protected double endX(final ParameterHost it, final double deadZone, final double height)
    {
        return computeEndOffset(it, deadZone, height) - it.getLength();
    }

    /**
     * Ten steps truncated to int: a step of 1.5 gives 15.
     */
    public int rowHeight()
    {
        return (int) (10 * getStepSize());
    }

    @Override
    protected double measureValue(final Object item, double position, ItemFilter owner, TimelineItem holder)
    {
        return super.measureValue(item, position, owner, holder);
    }

    /**
     * Casts the object to ParameterHost, so any other type throws ClassCastException; the height
     * returned is the superclass's for every warp mode.
     */
    @Override
    protected double measureOffset(final Object object, double position)
    {
        final double h = super.measureOffset(object, position);
        final ParameterHost host = (ParameterHost) object;
        if (host.getParameters() == WarpMode.RAW) {
            return h;
        }
        return h;
    }

    /**
     * The cast fails with ClassCastException if the superclass model is not a
     * TimelineContentWidget.
     */
    public TimelineContentWidget getTimeline()
    {
        return (TimelineContentWidget) super.getModel();
    }

    /**
     * A non-ItemFilter argument throws ClassCastException. A null argument passes the cast and is
     * then rejected by the guard in hitTestRect.
     */
    @Override
    public boolean hitTestRectAny(Object item, ItemFilter build, PaintTarget target, double space, double height, double p, int min,
        DoubleRectangle rect)
    {
        return hitTestRect((ItemFilter) item, build, target, space, height, p, min, rect);
    }

    @Override
    public boolean hitTestPointAny(Object item, ItemFilter build, PaintTarget target, double space, double height, double p, int min, DoublePoint point)
    {
        return hitTestPoint((ItemFilter) item, build, target, space, height, p, min, point);
    }

    /**
     * Goes through getTimeline, which reads super.getModel() directly, so this override does not
     * call itself.
     */
    @Override
    public Component getModel()
    {
        return getTimeline();
    }
}
