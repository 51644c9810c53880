/*
 * Abstract range renderer that passes null as the superclass's last constructor argument, places
 * an item's end position one item length before its end offset, and makes each row six steps tall.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget4;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.graphics.GraphicsContext;

import unnamed.NoteSelection;
import unnamed.ParameterHost;

public abstract class CompactRenderer extends AbstractRangeRenderer
{

    public CompactRenderer(GraphicsContext sf, AbstractTimelineWidget4 widget, RenderContext renderContext, NoteSelection model, LongRectangle rect, long lineWidth,
        int min)
    {
        super(sf, widget, renderContext, model, rect, lineWidth, min, null);
    }

    /**
     * Subtracts the item length from the computed end offset: an end offset of 120 and a length of
     * 20 give 100.
     */
    @Override
    protected double endX(final ParameterHost it, final double deadZone, final double height)
    {
        return computeEndOffset(it, deadZone, height) - it.getLength();
    }

    /**
     * Six step sizes truncated to int: a step of 2.5 gives 15.
     */
    @Override
    public int rowHeight()
    {
        return (int) (6 * getStepSize());
    }
}
