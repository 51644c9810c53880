/*
 * Bar renderer over a note timeline whose model is read as a TimelineContentWidget. measureValue
 * and measureOffset return the base results. A second constructor accepts a fractional length and
 * a long height.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AbstractNoteTimeline;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineContentWidget;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Component;
import unnamed.ItemFilter;
import unnamed.NoteSelection;
import unnamed.ParameterHost;
import unnamed.TimelineItem;
import unnamed.WarpMode;

public class ZoneRenderer extends BarRenderer
{
    public ZoneRenderer(GraphicsContext graphics, AbstractNoteTimeline timeline, RenderContext renderContext, NoteSelection selection, LongRectangle clipBounds, long defaultLength, int defaultHeight)
    {
        super(graphics, timeline, renderContext, selection, clipBounds, defaultLength, defaultHeight);
    }

    @Override
    protected double measureValue(Object item, double position, ItemFilter owner, TimelineItem holder) {
        return super.measureValue(item, position, owner, holder);
    }

    @Override
    protected double measureOffset(Object item, double position) {
        double measureOffset = super.measureOffset(item, position);
        if (((ParameterHost)item).getParameters() == WarpMode.RAW) {
            return measureOffset;
        }
        return measureOffset;
    }

    public TimelineContentWidget getContentWidget() {
        // The cast assumes the model given to the constructor is a TimelineContentWidget.
        return (TimelineContentWidget) super.getModel();
    }

    @Override
    public Component getModel() {
        return getContentWidget();
    }

    /**
     * For a caller that holds the default length as a fractional offset and the height as a long:
     * both are truncated to the whole units the main constructor takes.
     */
    public ZoneRenderer(GraphicsContext graphics, AbstractNoteTimeline timeline, RenderContext renderContext, NoteSelection selection, LongRectangle clipBounds, double defaultLength, long defaultHeight)
    {
        // The casts truncate toward zero, so 3.7 becomes 3 and -3.7 becomes -3. The int cast keeps
        // only the low 32 bits of the height.
        this(graphics, timeline, renderContext, selection, clipBounds, (long) defaultLength, (int) defaultHeight);
    }
}
