/*
 * Draws automation-lane clips on top of the step-envelope renderer and returns the lane from every
 * model accessor. computeOffset sets how far a clip's step reaches. drawRange, drawClips and
 * drawFooter paint a fill, clip outlines and a footer line for a time span. Each converts times
 * through toPixels and does nothing without a graphics context.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.AutomationLaneBase;
import com.drarovan.flt.widget.core.timeline.AutomationTimelineBase;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Color3;
import unnamed.Component;
import unnamed.LaneFrame;
import unnamed.PaintTarget;
import unnamed.EnvelopePoint;
import unnamed.LaneParameter;
import unnamed.NoteSelection;
import unnamed.PresetSourceBase;
import unnamed.TimelineItem;

public class ClipLaneRenderer extends StepEnvelopeRenderer
{

    public ClipLaneRenderer(final GraphicsContext gc, final AutomationLaneBase lane, final RenderContext cx,
            final NoteSelection selection, final LongRectangle bounds, final PresetSourceBase envelope)
    {
        super(gc, lane, cx, selection, bounds, envelope);
    }

    public AutomationTimelineBase getLane()
    {
        // Narrows the parent's track to AutomationTimelineBase. getTrack, getModel2 and getModel
        // all return this same object.
        return (AutomationTimelineBase) super.getTrack();
    }

    @Override
    protected double computeOffset(final TimelineItem placeholder, final PresetSourceBase envelope)
    {
        final LaneParameter param = getLane().getParameter();
        // Looks up a point for the envelope's target and the lane parameter's key. When one
        // exists, the span runs from the clip's start to the start of the segment after the
        // point's segment; otherwise the whole clip length is used. For example, a clip at 4
        // ending at 12 gives 5 when that next segment starts at 9, and 8 when there is no point.
        final EnvelopePoint macroItem = placeholder.findPoint(envelope.getTarget(), param.getKey(), true);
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

    /**
     * Fills the span from start to end over the lane's height, in the colour set for this pass
     * (the graphics' current colour when none was set).
     */
    public void drawRange(final double start, final double end, final LaneFrame frame)
    {
        final GraphicsContext g = getGraphics();
        if (g == null || end <= start)
        {
            return;
        }
        // Only a Color3 option changes the colour; any other value, or no value, leaves the
        // current colour in place.
        final Object color = getOption("color");
        if (color instanceof Color3)
        {
            g.setColor((Color3) color);
        }
        final double x0 = toPixels(start);
        final double x1 = toPixels(end);
        g.fillRect(x0, bounds.getY(), x1 - x0, bounds.getHeight());
    }

    /**
     * Draws the outline of each clip that lies in the span from start to end, each clipped to the
     * span; clip times are shifted by the offset of the target they belong to.
     */
    public void drawClips(final PaintTarget target, final java.util.List clips, final double start, final double end,
            final double offset)
    {
        final GraphicsContext g = getGraphics();
        if (g == null || clips == null)
        {
            return;
        }
        // Null entries and entries that are not PaintTarget are skipped.
        for (final Object item : clips)
        {
            if (!(item instanceof PaintTarget))
            {
                continue;
            }
            final PaintTarget clip = (PaintTarget) item;
            // Shifts the clip by offset and cuts it to the span. With start 0, end 10 and a clip
            // from 8 to 14 at offset 0, the result is 8 to 10. Clips wholly outside the span are
            // skipped.
            final double clipStart = Math.max(start, clip.getStart() + offset);
            final double clipEnd = Math.min(end, clip.getEnd() + offset);
            if (clipEnd <= clipStart)
            {
                continue;
            }
            // A clip without its own colour is outlined in whatever colour is current, which may
            // be the previous clip's colour.
            if (clip.getColor() != null)
            {
                g.setColor(clip.getColor());
            }
            final double x0 = toPixels(clipStart);
            final double x1 = toPixels(clipEnd);
            g.beginPath();
            g.rectangle(x0, bounds.getY(), x1 - x0, bounds.getHeight());
            g.stroke();
            g.endPath();
        }
    }

    /**
     * Draws the footer line along the bottom of the lane from start to end.
     */
    public void drawFooter(final double start, final double end, final LaneFrame frame)
    {
        final GraphicsContext g = getGraphics();
        if (g == null || end <= start)
        {
            return;
        }
        // The line sits half a pixel up from the bottom edge of bounds.
        final double y = bounds.getMaxY() - 0.5;
        g.beginPath();
        g.moveTo(toPixels(start), y);
        g.lineTo(toPixels(end), y);
        g.stroke();
        g.endPath();
    }

}
