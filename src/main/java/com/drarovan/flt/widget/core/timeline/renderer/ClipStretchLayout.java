/*
 * Lays out placeholder items left to right, since isReversed is false, and sends every pixel-X
 * lookup through getStart. When NoteStateLookup.containsFlagged matches the item (or its source
 * item, if one is set) against this layout's items, the item's fixed width becomes its start.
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

public class ClipStretchLayout
        extends AbstractBoundRenderer {
    public ClipStretchLayout(GraphicsContext gc, AbstractTimelineWidget4 scale, RenderContext cx, NoteSelection selection, LongRectangle bounds, List items, long pixelBase, long lastRenderX) {
        super(gc, scale, cx, selection, bounds, items, pixelBase, lastRenderX);
    }

    @Override
    boolean isReversed() {
        return false;
    }

    @Override
    protected double toPixelX(PaintTarget item, double renderX, double rangeStartPixel) {
        // The cast assumes every PaintTarget given to this layout is a PlaceholderItem; any other
        // type throws ClassCastException.
        return this.getStart((PlaceholderItem) item, renderX, rangeStartPixel);
    }

    @Override
    protected double getStart(PlaceholderItem placeholderItem, double renderX, double rangeStartPixel) {
        // When a source item is present it is tested instead of the placeholder, so a placeholder
        // follows the flag state of the item it stands for.
        if (NoteStateLookup.containsFlagged(placeholderItem.getSourceItem() != null ? (PlaceholderItem) placeholderItem.getSourceItem() : placeholderItem, false, this.items)) {
            return placeholderItem.getFixedWidth();
        }
        // Items that are not flagged keep the inherited start computation unchanged.
        return super.getStart(placeholderItem, renderX, rangeStartPixel);
    }
}
