/*
 * Bound-list renderer that walks its items in reverse and places each one at the x that
 * placeholderToPixelX computes from the item and the render offsets. The constructor passes every
 * argument to AbstractBoundRenderer unchanged.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.PlaceholderItem;

public class SimpleLaneRenderer extends AbstractBoundRenderer
{
    public SimpleLaneRenderer(final GraphicsContext gc, final AbstractTimelineWidget4 scale, final RenderContext cx,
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
    protected double toPixelX(final PaintTarget item, final double renderX, final double rangeStartPixel)
    {
        // Items must be PlaceholderItem instances; any other type makes the cast throw.
        final PlaceholderItem placeholder = (PlaceholderItem) item;
        return placeholderToPixelX(placeholder, renderX, rangeStartPixel);
    }

}
