/*
 * Adapts grid-painting callbacks to one GridRenderer, graphics context and fixed bounds. Each
 * drawItem and drawItemOutline variant forwards to one of the grid's line-drawing methods, and
 * getItemIndex reports the grid's step count. fillRange paints a band over the full height of the
 * bounds, and finish ends the path.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ItemPainter;
import unnamed.RenderSurface;
import unnamed.TimeGridModel;

class PaintCallback implements ItemPainter {
    final GraphicsContext graphics;
    final LongRectangle bounds;
    final GridRenderer grid;

    PaintCallback(final GridRenderer grid, final GraphicsContext g, final LongRectangle bounds) {
        this.grid = grid;
        graphics = g;
        this.bounds = bounds;
    }

    @Override
    public void fillRange(final RenderSurface obj, double start, double end) {
        // Converts both times to pixels before filling.
        start = grid.toPixel(start);
        end = grid.toPixel(end);
        graphics.beginPath();
        // The band is at least 1 pixel wide, so a zero-length or reversed range still shows as a
        // line.
        graphics.fillRect(start, bounds.getY(), Math.max(end - start, 1), bounds.getHeight());
        graphics.flush();
    }

    @Override
    public void finish(final RenderSurface obj) {
        graphics.endPath();
    }

    @Override
    public void drawItem(TimeGridModel item, double pos, boolean hovered) {
        grid.drawMeasureLines(graphics, item, pos, bounds, hovered);
    }

    @Override
    public void drawItem(final TimeGridModel item, double pos) {
        grid.drawSubdivisionLines(graphics, item, pos, bounds);
    }

    @Override
    public void drawItemOutline(final TimeGridModel item, double pos) {
        grid.drawBeatLines(graphics, item, pos, bounds);
    }

    @Override
    public void drawItemOutline(final TimeGridModel item, double pos, boolean hovered) {
        grid.drawDivisionLines(graphics, item, pos, hovered, bounds);
    }

    @Override
    public int getItemIndex(final TimeGridModel item) {
        return grid.computeStepCount(item);
    }

}
