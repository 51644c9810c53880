/*
 * Paints an automation-style curve for one content item in up to three layered passes: a selection
 * layer, the value curve itself and, when the renderer holds items, a clip highlight layer. Each
 * pass paints the source parameter host over the visible span. It may also paint a linked host
 * whose amount is negative, over a range computed from the item's position. Rectangle hit testing
 * always reports no hit.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.Color3;
import unnamed.ClipContent;
import unnamed.ItemFilter;
import unnamed.MidiNoteTarget;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.ParameterHost;
import unnamed.PlaceholderItem;

public class AutomationCurveRenderer extends ListRenderer2 {
    public AutomationCurveRenderer(GraphicsContext g, AbstractTimelineWidget4 context, RenderContext renderContext, NoteSelection clipContentSelection, LongRectangle bounds, long timeOffsetTicks, int firstVisibleIndex, List items) {
        super(g, context, renderContext, clipContentSelection, bounds, timeOffsetTicks, firstVisibleIndex, items);
    }

    @Override
    protected void paintContent(GraphicsContext graphicsContext, ClipContent source, ParameterHost sourceItem, PlaceholderItem parent, MidiNoteTarget item, int index, double scale, double originX, double originY, double time, double blocksize, double width, boolean itemNotAfterFormatPlacement, boolean itemNotBeforeFormatPlacement, boolean isHovered, boolean itemIsCut, boolean isSelected, DoubleRectangle bounds) {
        // Nothing is drawn when the content has no source parameter host.
        if (sourceItem != null) {
            double offset = this.getDelta(scale, originX);
            double endOffset = this.computeEndOffset(sourceItem, scale, originX);
            // The painters receive the zoom model's scale, not the scale argument.
            double scale2 = this.getViewport().getZoomModel().getScale();
            // The painted span ends at originX plus originY, so originY acts as the span's length
            // here.
            double originX2 = originX + originY;
            double itemTop = bounds.getY();
            double itemHeight = bounds.getHeight() - graphicsContext.getScale();
            Color3 noteColor = parent.getColor();
            ParameterHost linkedItem = sourceItem.getLinkedItem(true);
            double max;
            double min;
            // Example: scale 2, originY 3, endOffset 5 and a linked amount of -4 give max =
            // max(-3, -4) = -3 and min = min(0, 0) = 0, so the linked host is painted from -3 to
            // 0.
            if (linkedItem != null && linkedItem.getAmount() < 0.0D) {
                double itemEnd = scale + originY;
                max = Math.max(scale - endOffset, linkedItem.getAmount());
                min = Math.min(itemEnd - endOffset, 0.0D);
            } else {
                // Both being zero makes the later max < 0 test fail, so the linked host, which may
                // be null on this path, is never painted.
                max = 0.0D;
                min = 0.0D;
            }

            // The three painters share the same arguments and run in this order, so the value
            // curve is drawn after the selection layer and the highlight after both.
            SelectionRenderer2 renderer = new SelectionRenderer2(graphicsContext, this.getTimeline(), itemTop, itemHeight, noteColor, itemIsCut, itemNotBeforeFormatPlacement, itemNotAfterFormatPlacement, isSelected, this.items, this.getViewport());
            sourceItem.paintRange(renderer, originX, originX2, scale2, offset);
            if (max < 0.0D && min > max) {
                linkedItem.paintRange(renderer, max, min, scale2, endOffset);
            }

            ValueCurveRenderer renderer1 = new ValueCurveRenderer(graphicsContext, this.getTimeline(), itemTop, itemHeight, noteColor, itemIsCut, itemNotBeforeFormatPlacement, itemNotAfterFormatPlacement, isSelected, this.items, this.getViewport());
            sourceItem.paintRange(renderer1, originX, originX2, scale2, offset);
            if (max < 0.0D && min > max) {
                linkedItem.paintRange(renderer1, max, min, scale2, endOffset);
            }

            if (this.items != null && !this.items.isEmpty()) {
                ClipHighlightRenderer renderer2 = new ClipHighlightRenderer(graphicsContext, this.getTimeline(), itemTop, itemHeight, noteColor, itemIsCut, itemNotBeforeFormatPlacement, itemNotAfterFormatPlacement, isSelected, this.items, this.getViewport());
                sourceItem.paintRange(renderer2, originX, originX2, scale2, offset);
                if (max < 0.0D && min > max) {
                    linkedItem.paintRange(renderer2, max, min, scale2, endOffset);
                }
            }
        }

    }

    @Override
    public boolean hitTestRect(ItemFilter item, ItemFilter owner, PaintTarget target, double time, double timeOffset, double length, int xOffset, DoubleRectangle rect) {
        return false;
    }

    @Override
    public boolean hitTestRectAny(Object item, ItemFilter owner, PaintTarget target, double time, double originX, double originY, int blocksize, DoubleRectangle rect) {
        // Casts item to ItemFilter and forwards the call, so the result is always false as well.
        return this.hitTestRect((ItemFilter) item, owner, target,  time, originX, originY, blocksize, rect);
    }
}
