/*
 * Indexed-lane renderer that also holds a bound item source given at construction. All drawing and
 * placement come from IndexedLaneRenderer unchanged.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.BoundItemSource;
import unnamed.NoteSelection;

public class BoundRenderer extends IndexedLaneRenderer
{

    /**
     * Final, so it is fixed at construction for the renderer's lifetime.
     */
    private final BoundItemSource model;

    public BoundRenderer(final GraphicsContext gc, final AbstractTimelineWidget4 timeline,
            final RenderContext cx, final NoteSelection selection, final LongRectangle bounds,
            final BoundItemSource items)
    {
        super(gc, timeline, cx, selection, bounds);
        this.model = items;
    }

}
