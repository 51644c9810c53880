package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.Component;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.PlaceholderItem;

/**
 * Layout of a list of bound items placed one after the other from a pixel base, left to right or,
 * when reversed, from the last render position back.
 */
public abstract class AbstractBoundRenderer extends AbstractTimelineLayout {
    protected final List items;
    protected final long pixelBase;
    protected final long lastRenderX;

    public AbstractBoundRenderer(GraphicsContext graphics, Component component, RenderContext context,
            NoteSelection selection, LongRectangle bounds, List items, long pixelBase, long lastRenderX) {
        super(graphics, component, context, selection, bounds);
        this.items = items;
        this.pixelBase = pixelBase;
        this.lastRenderX = lastRenderX;
    }

    abstract boolean isReversed();

    /**
     * The pixel x of the item rendered at renderX, in a range that starts at rangeStartPixel.
     */
    protected abstract double toPixelX(PaintTarget item, double renderX, double rangeStartPixel);

    @Override
    protected double measureOffset(Object item, double position) {
        return toPixelX((PaintTarget) item, position, pixelBase);
    }

    protected double getStart(PlaceholderItem item, double renderX, double rangeStartPixel) {
        return placeholderToPixelX(item, renderX, rangeStartPixel);
    }

    /**
     * Distance of renderX from the start of the range, or, when reversed, from the last render
     * position back.
     */
    protected double placeholderToPixelX(PlaceholderItem item, double renderX, double rangeStartPixel) {
        return isReversed() ? lastRenderX - renderX : renderX - rangeStartPixel;
    }

    /**
     * Draws a bound item as a line across the renderer's bounds at the item's pixel x; items whose x
     * falls outside the bounds are not drawn.
     */
    public void drawItem(PaintTarget item, double renderX, double rangeStartPixel, double negRangeStartPixel,
            boolean container) {
        final double x = toPixelX(item, renderX, rangeStartPixel);
        if (x < bounds.getX() || x > bounds.getMaxX()) {
            return;
        }
        final GraphicsContext graphics = getGraphics();
        graphics.moveTo(x, (double) bounds.getY());
        graphics.lineTo(x, (double) bounds.getMaxY());
        graphics.stroke();
    }
}
