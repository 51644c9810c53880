/*
 * Hit-tests the overlap zone of a placeholder item whose offset is negative: the time span, ending
 * at the position passed as div, that it shares with the neighbour from getNeighbor(false). A
 * point counts when it lies vertically within the inherited start and end offsets and horizontally
 * in that span, or in the leading or trailing half chosen by setHalves. Rectangle tests never
 * match. The Object forms cast to PaintTarget and route into acceptPoint and acceptRect.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.Assertions3;
import unnamed.ItemFilter;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.PlaceholderItem;
import unnamed.TimelineItem;

public class EdgeHandleRenderer extends ItemListRenderer {
    /**
     * With both halves on, the whole overlap zone is hit; setHalves can limit it to one half.
     */
    private boolean leadingHalf = true;
    private boolean trailingHalf = true;

    public EdgeHandleRenderer(final GraphicsContext g, final AbstractTimelineWidget4 model,
                              final RenderContext viewport, final NoteSelection context,
                              final LongRectangle bounds, final List items, final long optimizeWindowStart,
                              final long optimizeWindowEnd) {
        super(g, model, viewport, context, bounds, items, optimizeWindowStart, optimizeWindowEnd);
    }

    @Override
    public boolean acceptRect(PaintTarget clip, ItemFilter item, PaintTarget target, double posy, double div,
                                       double extension, int off, DoubleRectangle rect) {
        // Rectangle selection never picks an edge handle.
        return false;
    }

    @Override
    public boolean acceptPoint(final PaintTarget clip, final ItemFilter item, final PaintTarget holder,
                                final double posy, final double div, final double extension, final int off,
                                final DoublePoint p) {
        // At least one half must be enabled, or no x could pass.
        assert Assertions3.check(leadingHalf || trailingHalf);
        final double y = p.getY();
        // Covered clips never hit. The y range is closed at both ends, and endOffset serves as its
        // extent below startOffset.
        if (!clip.isCovered() && y >= startOffset && y <= startOffset + this.endOffset) {
            final PlaceholderItem holder1 = (PlaceholderItem) holder;
            final double neighborOffset = holder1.getOffset();
            // Only a negative offset marks an overlap to test; zero or positive offsets miss.
            if (neighborOffset < 0) {
                final PlaceholderItem neighbor = holder1.getNeighbor(false);
                if (neighbor != null) {
                    // The zone is as long as the overlap or the neighbour, whichever is shorter:
                    // div 1000, offset −120 and a neighbour 80 long give a zone from 920 to 1000
                    // in time, which is then converted to pixels.
                    final double rightEdge = div - Math.min(Math.abs(neighborOffset), neighbor.getLength());
                    final double x0 = toPixels(rightEdge);
                    final double x1 = toPixels(div);
                    final double x0Use;
                    final double x1Use;
                    if (leadingHalf && trailingHalf) {
                        x0Use = x0;
                        x1Use = x1;
                    } else if (leadingHalf) {
                        x0Use = x0;
                        x1Use = x0 + (x1 - x0) / 2;
                    } else {
                        x0Use = x0 + (x1 - x0) / 2;
                        x1Use = x1;
                    }
                    // The x range includes its start and excludes its end.
                    if (p.getX() >= x0Use && p.getX() < x1Use) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected double measureValue(final Object clip, final double offset, final ItemFilter item,
                                  final TimelineItem holder) {
        return super.measureValue(clip, offset, item, holder);
    }

    @Override
    protected double measureOffset(final Object clip, final double offset) {
        return super.measureOffset(clip, offset);
    }

    /**
     * Passing false for both trips the assertion in acceptPoint when assertions are on.
     */
    public void setHalves(final boolean leading, final boolean trailing) {
        this.leadingHalf = leading;
        this.trailingHalf = trailing;
    }

    @Override
    public boolean intersectsRectangle(final Object clip, final ItemFilter item, final PaintTarget target,
                                       final double posy, final double div, final double extension, final int off,
                                       final DoubleRectangle rect) {
        // The clip must be a PaintTarget; through acceptRect the result is always false.
        return acceptRect((PaintTarget) clip, item, target, posy, div, extension, off, rect);
    }

    @Override
    public boolean hitTestPoint(final Object clip, final ItemFilter item, final PaintTarget holder,
                                final double posy, final double div, final double extension, final int off,
                                final DoublePoint p) {
        return acceptPoint((PaintTarget) clip, item, holder, posy, div, extension, off, p);
    }
}
