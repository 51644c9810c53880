/*
 * Range renderer that reports itself inverted and places each item at the startX of its host,
 * computed from the decoration height and the top.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;

import java.util.List;

import unnamed.ItemFilter;
import unnamed.NoteSelection;
import unnamed.ParameterHost;
import unnamed.PaintTarget;

public class FlaggedEventRenderer extends AbstractRangeRenderer {
    public FlaggedEventRenderer(
            final com.drarovan.graphics.GraphicsContext graphics, final AbstractTimelineWidget4 layer, final RenderContext context, final NoteSelection sel,
            final LongRectangle bnds, final long fixedRowHeight, final int decorationHeight, final List rowLabels) {
        super(graphics, layer, context, sel, bnds, fixedRowHeight, decorationHeight, rowLabels);
    }

    @Override
    boolean isInverted() {
        return true;
    }

    @Override
    protected double layoutPosition(
            final ItemFilter ins, final PaintTarget ow, final long fixedRowHeight, final double decorationHeight,
            final double top,
            final double bottom) {
        // Only decorationHeight and top feed the position; ow, fixedRowHeight and bottom are
        // ignored. The item must also be a ParameterHost, or the cast throws ClassCastException.
        return startX((ParameterHost) ins, decorationHeight, top);
    }
}
