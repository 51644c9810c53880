/*
 * Adds nothing of its own: both constructors forward unchanged to AbstractBoundRenderer, one
 * taking an AbstractTimelineWidget and the other an AbstractTimelineWidget4. Subclasses can
 * therefore be built for either widget type with the same item list and left/right span.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.NoteSelection;

public abstract class AbstractListRenderer extends AbstractBoundRenderer {
    /**
     * items and the left and right bounds go straight to the superclass, and any constraint on
     * them is enforced there.
     */
    public AbstractListRenderer(final GraphicsContext graphics, final AbstractTimelineWidget model,
                                final RenderContext context, final NoteSelection noteSelection,
                                final LongRectangle lastKnownBounds, final List<?> items, final long left,
                                final long right) {
        super(graphics, model, context, noteSelection, lastKnownBounds, items, left, right);
    }

    /** The same list renderer for a lane widget of the timeline (AbstractTimelineWidget4). */
    public AbstractListRenderer(final GraphicsContext graphics,
                                final com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4 model,
                                final RenderContext context, final NoteSelection noteSelection,
                                final LongRectangle lastKnownBounds, final List<?> items, final long left,
                                final long right) {
        super(graphics, model, context, noteSelection, lastKnownBounds, items, left, right);
    }
}
