package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.PlaceholderItem;

/**
 * Bound layout in forward direction, where flagged items keep a fixed width.
 */
public class ClipStretchLayout
        extends AbstractBoundRenderer {
    public ClipStretchLayout(GraphicsContext variousContext, AbstractTimelineWidget4 abstractTimelineWidget4, RenderContext timeline, NoteSelection arrangement, LongRectangle itemIndex, List items, long bounds, long offset) {
        super(variousContext, abstractTimelineWidget4, timeline, arrangement, itemIndex, items, bounds, offset);
    }

    @Override
    boolean isReversed() {
        return false;
    }

    @Override
    protected double toPixelX(PaintTarget left, double sourceWidth, double maxWidth) {
        return this.getStart((PlaceholderItem) left, sourceWidth, maxWidth);
    }

    @Override
    protected double getStart(PlaceholderItem placeholderItem, double sourceWidth, double maxWidth) {
        // Looks up the source item when one exists, so a placeholder shares its source's flag.
        if (NoteStateLookup.containsFlagged(placeholderItem.getSourceItem() != null ? (PlaceholderItem) placeholderItem.getSourceItem() : placeholderItem, false, this.items)) {
            // Flagged items return their fixed width as the start position.
            return placeholderItem.getFixedWidth();
        }
        return super.getStart(placeholderItem, sourceWidth, maxWidth);
    }
}
