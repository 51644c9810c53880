package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AutomationLaneBase;
import com.drarovan.flt.widget.core.timeline.AutomationTimelineBase;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Component;
import unnamed.EnvelopePoint;
import unnamed.LaneParameter;
import unnamed.NoteSelection;
import unnamed.PresetSourceBase;
import unnamed.TimelineItem;

/**
 * An envelope renderer whose track is an automation lane.
 */
public class ClipLaneRenderer extends StepEnvelopeRenderer
{

    public ClipLaneRenderer(final GraphicsContext gc, final AutomationLaneBase lane, final RenderContext cx,
            final NoteSelection selection, final LongRectangle bounds, final PresetSourceBase envelope)
    {
        super(gc, lane, cx, selection, bounds, envelope);
    }

    public AutomationTimelineBase getLane()
    {
        // The cast assumes the track passed in is an AutomationTimelineBase.
        return (AutomationTimelineBase) super.getTrack();
    }

    @Override
    protected double computeOffset(final TimelineItem placeholder, final PresetSourceBase envelope)
    {
        final LaneParameter param = getLane().getParameter();
        final EnvelopePoint macroItem = placeholder.findPoint(envelope.getTarget(), param.getKey(), true);
        // When the parameter has a point in this item, the length runs up to the start of the
        // segment after that point. Otherwise it is the item's full length.
        if (macroItem != null)
        {
            return placeholder.segmentAt(macroItem).getNext().getPosition() - placeholder.getPosition();
        }
        return placeholder.getEndPosition() - placeholder.getPosition();
    }

    @Override
    public AutomationLaneBase getTrack()
    {
        return getLane();
    }

    @Override
    public TimelineWidget2 getModel2()
    {
        return getLane();
    }

    @Override
    public Component getModel()
    {
        return getLane();
    }

}
