/*
 * A clipboard of notes taken from an ordered marker source. Its label depends on the item count.
 * Times are mapped through TimelineMath.compute, which takes the source's timeline item start,
 * length and offset, its item timeline's start and length, and the source order.
 */
package com.drarovan.flt.document.core.iface.clipboard.note;

import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;

import java.util.List;
import java.util.Map;

import unnamed.ClipContents;
import unnamed.Element2;
import unnamed.OrderedMarker;
import unnamed.Timeline;
import unnamed.TimelineItem;
import unnamed.TimelineMath;

public class NoteGroup extends AbstractNoteClipboard
{
    public NoteGroup( List items, OrderedMarker source, double position, double startPosition, double endPosition, boolean relativeTiming, Map noteMap )
    {
        super( items, source, position, startPosition, endPosition, relativeTiming, noteMap);
    }

    @Override
    public String getLabel()
    {
        // One item gives "Note", and so does zero; two or more give "Notes".
        return getItemCount() > 1 ? "Notes" : "Note";
    }

    @Override
    public double snapTime( double time, Element2 insertionPoint )
    {
        // This also covers ArrangerNoteInsertionPoint, a subclass; other points keep the base
        // snapping.
        if ( insertionPoint instanceof ArrangerClipInsertionPoint )
        {
            double adjusted;
            OrderedMarker source = ( OrderedMarker ) getTarget();
            TimelineItem timelineItem = source.getTimelineItem();
            Timeline timeline = timelineItem.getItemTimeline();
            adjusted = TimelineMath.compute(timelineItem.getStartTime(), timelineItem.getLength(), timelineItem.getOffset(), timeline.getStartTime(), timeline.getLength(), source.getOrder(), time);
            return adjusted;
        }
        return super.snapTime( time, insertionPoint );
    }

    @Override
    public double startPositionOf( Timeline clipContents )
    {
        double adjusted;
        // The target must be an OrderedMarker, or the cast throws ClassCastException. The
        // clipContents argument is not used.
        OrderedMarker source = ( OrderedMarker ) getTarget();
        TimelineItem timelineItem = source.getTimelineItem();
        Timeline timeline = timelineItem.getItemTimeline();
        adjusted = TimelineMath.compute(timelineItem.getStartTime(), timelineItem.getLength(), timelineItem.getOffset(), timeline.getStartTime(), timeline.getLength(), source.getOrder(), getStartPosition());
        return adjusted;
    }

    @Override
    public double endPositionOf( Timeline clipContents )
    {
        double adjusted;
        OrderedMarker source = ( OrderedMarker ) getTarget();
        TimelineItem timelineItem = source.getTimelineItem();
        Timeline timeline = timelineItem.getItemTimeline();
        // Same mapping as the start, applied to the stored end position.
        adjusted = TimelineMath.compute(timelineItem.getStartTime(), timelineItem.getLength(), timelineItem.getOffset(), timeline.getStartTime(), timeline.getLength(), source.getOrder(), getEndPosition());
        return adjusted;
    }
}
