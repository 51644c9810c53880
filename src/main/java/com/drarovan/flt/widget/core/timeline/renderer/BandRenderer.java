/*
 * Draws and hit-tests band items that fill a fixed vertical strip, from top down by height in
 * pixels, across a time range. drawBand fills the strip between the pixel positions of two times
 * and leaves its path open, and finishBand ends that path, so the two are called as a pair. A
 * point test stays inside the strip and a small window around the item's start pixel. Item bounds
 * come from the subclass through computeItemBounds. The Object-typed overrides cast the band to
 * EventSource and route to the typed forms, and getModel returns the note timeline given to the
 * constructor.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.EventSource;
import unnamed.BandPainter;
import unnamed.ClipContent;
import unnamed.Color3;
import unnamed.Component;
import unnamed.ItemFilter;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.TimelineItem;
import unnamed.ViewMarker;

/**
 * Renderer for band-shaped items that occupy a fixed vertical range.
 */
public abstract class BandRenderer extends BaseTimelineRenderer implements
        BandPainter {
    /**
     * Pixel y where the band begins; measureValue reports it, so the base geometry places every
     * item at this y.
     */
    protected final double top;
    /**
     * Pixel height of the band; measureOffset reports it as each item's height.
     */
    protected final double height;

    public BandRenderer(final GraphicsContext canvas, final AbstractNoteTimeline model,
                        final RenderContext viewport, final NoteSelection context,
                        final LongRectangle bounds, final int nrOfVoices, final double top,
                        final double height) {
        super(canvas, model, viewport, context, bounds);
        this.top = top;
        this.height = height;
    }

    @Override
    public void drawBand(double x, double y, ViewMarker item) {
        final GraphicsContext gfx = getGraphics();
        if (gfx != null) {
            // Both times go through the viewport: if x maps to pixel 100 and y to pixel 140, the
            // fill starts at 100 and is 40 wide. If y maps left of x, dx is negative.
            final double px = toPixels(x);
            final double dx = toPixels(y) - px;
            // The path begun here stays open after the fill and is closed by finishBand.
            gfx.beginPath();
            gfx.fillRect(px, top, dx, height);
            gfx.flush();
        }
    }

    @Override
    public void finishBand(double x, double y, ViewMarker item) {
        final GraphicsContext gfx = getGraphics();
        if (gfx != null) {
            gfx.endPath();
        }
    }

    public DoubleRectangle computeBounds(final EventSource band, final ItemFilter orphan,
                                         final PaintTarget holder, final double posx, final double y, final double y1, final long count) {
        // With no filter the item is null; otherwise the filter's content is taken as clip
        // content.
        return computeItemBounds(band, orphan != null ? (ClipContent) orphan.getContent() : null, holder, posx, y,
                y1, count);
    }

    public abstract DoubleRectangle computeItemBounds(EventSource band, ClipContent item,
                                                      PaintTarget holder, double x,
                                                      double y, double length, long count);


    public boolean hitTestPoint(final EventSource band, final ItemFilter orphan,
                                final PaintTarget comp, final double x, final double y,
                                final double yStart, final int ySize, final DoublePoint coords) {
        final double minY = this.top;
        final double maxY = this.top + this.height;
        double tolerance;
        boolean result = false;
        // The strip includes top and excludes top + height, so with top 10 and height 20 a point
        // at y 30 already misses, before any x math runs.
        if (coords.getY() >= minY && coords.getY() < maxY) {
            final double time = toPixels(x);
            // The x window reaches tolerance before the start pixel and tolerance − 1 after it,
            // with both ends open.
            tolerance = toModelLength(6L);
            result = coords.getX() > time - tolerance && coords.getX() < time
                    + tolerance - 1;
        }
        return result;
    }

    public boolean intersectsRectangle(EventSource band, final ItemFilter item,
                                       final PaintTarget holder, final double x, final double y,
                                       final double maxPos, final int pos, final DoubleRectangle bounds) {
        // The super call runs the base bounds test, which still calls this class's computeBounds
        // and so computeItemBounds. Calling the Object form here would route back into this
        // method.
        return super.intersectsRectangle(band, item, holder, x, y, maxPos, pos,
                bounds);
    }

    @Override
    protected double measureOffset(Object obj, double x) {
        return height;
    }

    @Override
    protected double measureValue(Object obj, double x, ItemFilter owner,
                                  TimelineItem item) {
        return top;
    }

    public AbstractNoteTimeline getTimelineModel() {
        // super.getModel is needed because getModel is overridden to call this method. The cast
        // holds because the constructor only takes an AbstractNoteTimeline.
        return (AbstractNoteTimeline) super.getModel();
    }

    protected Color3 stateColor(boolean selected, boolean active,
                                       boolean origin, boolean enabled, boolean readOnly,
                                       double gain) {
        // The flags are passed in a different order than they arrive: origin, enabled, readOnly,
        // active, selected, then gain.
        return NoteColors.onsetMarkerColor(getTimelineModel(), origin,
                enabled, readOnly, active, selected, gain);
    }

    @Override
    public boolean intersectsRectangle(final Object band, final ItemFilter item, final PaintTarget holder,
                                       final double x, final double y, final double maxPos, final int pos,
                                       final DoubleRectangle bounds) {
        // The casts here will throw ClassCastException for anything that is not an EventSource.
        return intersectsRectangle((EventSource) band, item, holder, x, y, maxPos, pos, bounds);
    }

    @Override
    public boolean hitTestPoint(final Object band, final ItemFilter orphan, final PaintTarget comp,
                                final double x, final double y, final double yStart, final int ySize,
                                final DoublePoint coords) {
        // Unlike the rectangle test, a point test uses this class's own strip-and-window check
        // rather than the item bounds.
        return hitTestPoint((EventSource) band, orphan, comp, x, y, yStart, ySize, coords);
    }

    @Override
    public DoubleRectangle computeBounds(final Object band, final ItemFilter orphan, final PaintTarget holder,
                                         final double posx, final double y, final double y1, final long count) {
        return computeBounds((EventSource) band, orphan, holder, posx, y, y1, count);
    }

    @Override
    public Component getModel() {
        return getTimelineModel();
    }

    /** The note timeline the band is drawn for (getTimelineModel, under the name the band renderers call). */
    public AbstractNoteTimeline getTimeline() {
        return getTimelineModel();
    }
}
