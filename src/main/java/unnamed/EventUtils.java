package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

/**
 * Helpers for lists of timed events sorted by time, and for the conversion of times between
 * beats and seconds. An event spans from its time to its time plus its duration (a note from its
 * start to its end).
 */
public final class EventUtils {
    /** Times closer than this are the same time. */
    private static final double EPSILON = 1e-9;

    private EventUtils() {
    }

    private static double start(Object event) {
        if (event instanceof InstrumentNote) {
            return ((InstrumentNote) event).getStartTime();
        }
        if (event instanceof TimedPoint) {
            return ((TimedPoint) event).getTime();
        }
        return ((TimedEvent) event).getTime();
    }

    private static double end(Object event) {
        if (event instanceof InstrumentNote) {
            return ((InstrumentNote) event).getEndTime();
        }
        final TimedEvent e = (TimedEvent) event;
        return e.getTime() + e.getDuration();
    }

    /**
     * The time within the event's audio of an arranger position, in beats: the position less the
     * event's start. Positions are in the master track's (the arranger's) time.
     */
    public static double toClipTime(GroupTrack masterTrack, double position, ClipEventBase.ClipData data) {
        return position - data.getEventStart();
    }

    /**
     * An arranger time as a time within the content of the clip under it: the time less the
     * start of the content's clip and the offset at which the content starts in that clip.
     */
    public static double adjustTime(ClipContents contents, double time, ClipContent content) {
        final ArrangerClip clip = content.getClip();
        return time - clip.getStart() - clip.getOffset();
    }

    public static double beatsToSeconds(double beats, double tempo) {
        return beats * 60.0 / tempo;
    }

    public static double secondsToBeats(double seconds, double tempo) {
        return seconds * tempo / 60.0;
    }

    public static double toBeats(double seconds, double tempo) {
        return secondsToBeats(seconds, tempo);
    }

    /**
     * A time in seconds as beats at the tempo.
     */
    public static double scale(double seconds, double tempo) {
        return secondsToBeats(seconds, tempo);
    }

    /**
     * The time as it passes when played at the rate.
     */
    public static double scaledTime(double time, double rate) {
        return time * rate;
    }

    public static boolean touches(double a, double b) {
        return Math.abs(a - b) < EPSILON;
    }

    /**
     * Turns the result of a binary search into the index to insert at.
     */
    public static int insertionPoint(int searchResult) {
        return searchResult < 0 ? -searchResult - 1 : searchResult;
    }

    /**
     * The index of a value equal to the time, else -(insertion point) - 1 (see ArraySearch).
     */
    public static int indexOf(double[] times, double time) {
        return ArraySearch.binarySearch(times, time);
    }

    /**
     * The index of the first event that starts at or after the time, or the size of the list.
     */
    public static int binarySearch(List events, double time) {
        return findIndex(events, time, false);
    }

    /**
     * The index to insert an event of the time at: before the events of the same time, or after
     * them when after is set.
     */
    public static int findIndex(List events, double time, boolean after) {
        int low = 0;
        int high = events.size();
        while (low < high) {
            final int mid = (low + high) >>> 1;
            final double t = start(events.get(mid));
            if (t < time || (after && t == time)) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    /** The index of the first point at or after the time (where drawing up to it ends), or the size of the list. */
    public static int indexAtEnd(List points, double time) {
        return findIndex(points, time, false);
    }

    /** The index of the last point before the time (or at it, when inclusive), or -1. */
    public static int indexAtStart(List points, double time, boolean inclusive) {
        return findIndex(points, time, inclusive) - 1;
    }

    /** The first point at or after the time, or null. */
    public static NoteItem findEndPoint(List points, double time) {
        final int index = indexAtEnd(points, time);
        return index < points.size() ? (NoteItem) points.get(index) : null;
    }

    /** The last point at or before the time, or null. */
    public static NoteItem findStartPoint(List points, double time) {
        final int index = indexAtStart(points, time, true);
        return index >= 0 ? (NoteItem) points.get(index) : null;
    }

    public static int findInsertIndex(List events, double time, boolean before) {
        return findIndex(events, time, !before);
    }

    public static int findFirstIndex(List events, double time, boolean sorted) {
        if (sorted) {
            final int index = findIndex(events, time, false);
            for (int i = 0; i < index; i++) {
                if (end(events.get(i)) > time) {
                    return i;
                }
            }
            return index;
        }
        for (int i = 0; i < events.size(); i++) {
            if (end(events.get(i)) > time) {
                return i;
            }
        }
        return events.size();
    }

    /**
     * The index after the last event that starts before the time, searching from first.
     */
    public static int findLastIndex(List events, double time, int first, boolean sorted) {
        if (sorted) {
            return Math.max(first, findIndex(events, time, false));
        }
        int last = first;
        for (int i = first; i < events.size(); i++) {
            if (start(events.get(i)) < time) {
                last = i + 1;
            }
        }
        return last;
    }

    public static Object findAt(List events, double time) {
        for (Object e : events) {
            if (start(e) <= time && time < end(e)) {
                return e;
            }
        }
        return null;
    }

    public static Object findAtOrAfter(List events, double time) {
        final int i = findIndex(events, time, false);
        return i < events.size() ? events.get(i) : null;
    }

    public static Object findAfter(List events, double time) {
        final int i = findIndex(events, time, true);
        return i < events.size() ? events.get(i) : null;
    }

    public static Object findBefore(List events, double time) {
        final int i = findIndex(events, time, false);
        return i > 0 ? events.get(i - 1) : null;
    }

    public static Object findBeforeOrAt(List events, double time) {
        final int i = findIndex(events, time, true);
        return i > 0 ? events.get(i - 1) : null;
    }

    /**
     * The last event that ends at or before the time.
     */
    public static Object findPreceding(List events, double time) {
        Object found = null;
        for (Object e : events) {
            if (end(e) <= time + EPSILON) {
                found = e;
            }
        }
        return found;
    }

    /**
     * The first event that starts at or after the time.
     */
    public static Object findFollowing(List events, double time) {
        for (Object e : events) {
            if (start(e) >= time - EPSILON) {
                return e;
            }
        }
        return null;
    }

    /**
     * The events that overlap the range from start to end.
     */
    public static List findOverlapping(List events, double start, double end) {
        final List result = new ArrayList();
        for (Object e : events) {
            if (start(e) < end && end(e) > start) {
                result.add(e);
            }
        }
        return result;
    }

    public static List filterRange(List events, double start, double end) {
        return findOverlapping(events, start, end);
    }

    public static List getEventsInRange(List events, double start, double end) {
        return findOverlapping(events, start, end);
    }

    /**
     * The events whose time lies from start up to, not including, end.
     */
    public static List collectBetween(List events, double start, double end) {
        final List result = new ArrayList();
        for (Object e : events) {
            final double t = start(e);
            if (t >= start && t < end) {
                result.add(e);
            }
        }
        return result;
    }

    public static List between(List events, double start, double end) {
        return collectBetween(events, start, end);
    }

    /**
     * Hands each event whose time lies in the range to the action; the ends are included as
     * asked. The list may be changed by the action.
     */
    public static void forEachInRange(List events, double start, double end, boolean includeStart,
            boolean includeEnd, Object filter, Consumer action) {
        final List matching = new ArrayList();
        for (Object e : events) {
            final double t = start(e);
            final boolean afterStart = includeStart ? t >= start : t > start;
            final boolean beforeEnd = includeEnd ? t <= end : t < end;
            if (afterStart && beforeEnd) {
                matching.add(e);
            }
        }
        matching.forEach(action);
    }

    /**
     * The time of the first event, or 0 for none.
     */
    public static double getStart(List events) {
        return events.isEmpty() ? 0.0 : start(events.get(0));
    }

    /**
     * The latest end of the events, or 0 for none.
     */
    public static double getEnd(Stream events) {
        return ((Stream<Object>) events).mapToDouble(EventUtils::end).max().orElse(0.0);
    }

    /**
     * A time moved through a clip's warping: the time plus the offset the clip's time mapping adds
     * there (for a point, spanning nothing). Without warp data or a mapping the time stays as it is.
     */
    public static double warp(WarpData warpData, double time, TimeWarp timeWarp) {
        final TimeMapping mapping = warpData != null ? warpData.getMapping() : null;
        if (mapping == null) {
            return time;
        }
        return time + mapping.warp(time, 0.0);
    }

    /**
     * A time moved through a container's time mapping (as warp does for a clip's warping): the
     * time plus the offset the mapping adds there. Without a mapping the time stays as it is.
     */
    public static double mapPosition(TimeMapping mapping, double time, EventContainer container) {
        if (mapping == null) {
            return time;
        }
        return time + mapping.warp(time, 0.0);
    }

    /**
     * The time of an automation lane at the given timeline time: the lane's events lie in the
     * timeline's time, so a lane inside a warping container takes the time through its mapping.
     */
    public static double toTime(LaneLayout layout, double time, AutomationLane lane) {
        final Object container = lane;
        if (container instanceof EventContainer) {
            return mapPosition(((EventContainer) container).getTimeMapping(), time, (EventContainer) container);
        }
        return time;
    }

    /**
     * A timeline play position as a time inside a clip that starts at clipStart on the given
     * timeline: the offset from the clip start.
     */
    public static double toLocalTime(double position, double clipStart, TimelineContext timeBase) {
        return position - clipStart;
    }

    /**
     * The time of a parameter at the given timeline time, as toTime gives it for a lane: a
     * parameter whose events lie in a warping container takes the time through its mapping.
     */
    public static double convert(TimelineContext timeline, double position, ModulatedParameter parameter) {
        final Object container = parameter;
        if (container instanceof EventContainer) {
            return mapPosition(((EventContainer) container).getTimeMapping(), position, (EventContainer) container);
        }
        return position;
    }

    /**
     * The time snapped to the grid of the warp event index, measured from the origin: the offset
     * from the origin is quantized and added back to it.
     */
    public static double quantize(double origin, double time, EventIndex index) {
        return origin + index.quantize(time - origin);
    }

    /**
     * As quantize(double, double, EventIndex), with the origin given as a value source; an origin
     * that is not a number snaps the time itself.
     */
    public static double quantize(Object origin, double time, EventIndex index) {
        if (origin instanceof Number) {
            return quantize(((Number) origin).doubleValue(), time, index);
        }
        return index.quantize(time);
    }

    /**
     * The split position snapped to the grid of the timeline view the action acts on; a view
     * without a grid, or with a grid of no step, leaves the position as it is.
     */
    public static double snapToGrid(com.drarovan.flt.widget.core.timeline.TimelineView view, double position, ItemAction action) {
        final SnapGrid grid = view != null ? view.getSnapGrid() : null;
        return grid != null && grid.isEnabled() ? grid.snap(position) : position;
    }

    /**
     * The position snapped to the grid of the timeline view the context lies in, for a position
     * set on a ruler while clips are selected; a context outside a view, or a view without an
     * enabled grid, leaves the position as it is.
     */
    public static double snapTo(TimelineContext timeline, double position, ClipSelection selection) {
        final Object view = timeline != null
            ? timeline.getObject(com.drarovan.flt.widget.core.timeline.TimelineView.class) : null;
        return snapToGrid((com.drarovan.flt.widget.core.timeline.TimelineView) view, position, null);
    }

    /**
     * The absolute time of an offset in the context: snapped to the grid of the event index the
     * modulation stands at when it has one, else to the grid of the view the context lies in.
     */
    public static double resolveOffset(TimelineContext context, double offset, Object index) {
        if (index instanceof EventIndex) {
            return ((EventIndex) index).quantize(offset);
        }
        return snapTo(context, offset, null);
    }

    /**
     * The time in the parameter's lane where a drag that starts at the timeline time begins: the
     * time taken into the lane, as convert gives it.
     */
    public static double computeStartTime(LaneLayout layout, double position, ModulatedParameter parameter) {
        return convert(null, position, parameter);
    }

    /**
     * A time local to a track in timeline time: the track's time (its position on the timeline,
     * in beats or ticks) is added to it. A track state without a time leaves the time as it is.
     */
    public static double toTimelineTime(TrackState trackState, double time, TimelineContext context) {
        final TimeValue trackTime = trackState != null ? trackState.getTime() : null;
        if (trackTime == null) {
            return time;
        }
        final double offset = trackTime.getBase() == TimeBase.TICK
            ? trackTime.getValue() / BeatMath.TICKS_PER_BEAT : trackTime.getValue();
        return time + offset;
    }

    /**
     * The time of a new event of the parameter at the timeline time: the time taken into the
     * parameter's lane (as toTime does), then moved to the nearest position the parameter allows.
     */
    public static double quantizeTime(LaneLayout layout, double time, ModulatedParameter parameter) {
        double local = time;
        if (parameter instanceof EventContainer) {
            local = mapPosition(((EventContainer) parameter).getTimeMapping(), time, (EventContainer) parameter);
        }
        return parameter.adjustPosition(local, true);
    }

    /**
     * The time of the slot's curve at the time of the timeline: the time taken relative to the
     * start of the timeline's item there; a time where no item lies is kept.
     */
    public static double mapTime(EventTimeline timeline, double time, AutomationSlot slot) {
        final NoteItem item = timeline != null ? timeline.findAt(time) : null;
        return item != null ? time - item.getStart() : time;
    }

    /**
     * The same for a timeline of any kind: an event timeline as above; on a track's timeline the
     * item lying at the time is looked up and the time taken relative to its start; on any other
     * timeline (or where no item lies) the time is kept.
     */
    public static double mapTime(Object timeline, double time, AutomationSlot slot) {
        if (timeline instanceof EventTimeline) {
            return mapTime((EventTimeline) timeline, time, slot);
        }
        if (timeline instanceof Timeline) {
            final Object item = ((Timeline) timeline).lookup(time);
            if (item instanceof TimelineItem) {
                return time - ((TimelineItem) item).getStart();
            }
        }
        return time;
    }

    /**
     * Hands each event of the list that the filter accepts and that starts in the drawn range (from
     * timeStart, timeRange long, and before drawEnd) to the renderer, at its time and at the lane x
     * of that time.
     */
    public static void processEvents(EventList events, double timeStart, double timeRange, double laneStart,
            double origin, double drawEnd, boolean looped, LaneRenderer renderer, Defaults filter, TempoMap tempoMap) {
        final double end = Math.min(timeStart + timeRange, drawEnd);
        for (final Object o : events) {
            if (!(o instanceof ClipElement) || (filter != null && !filter.accepts(o))) {
                continue;
            }
            final double t = ((ClipElement) o).getTime();
            if (t >= timeStart && t < end) {
                renderer.eventWillBePlayedBack((ClipSource2) o, t, 0.0, laneStart + t - timeStart, timeStart, end, true);
            }
        }
    }

    /**
     * Hands each event of the list that the filter accepts to the looped renderer, which draws it
     * at its time and at its loop repeats; with looped set, the repeats of the loop region follow.
     */
    public static void processEvents(EventList events, double timeStart, double timeRange, double laneStart,
            double origin, double regionEnd, boolean looped, LoopedRenderer renderer, Defaults filter, TempoMap tempoMap) {
        for (final Object o : events) {
            if (o instanceof ClipElement && (filter == null || filter.accepts(o))) {
                renderer.render((ClipElement) o, ((ClipElement) o).getTime());
            }
        }
        if (looped) {
            renderer.renderRepeats();
        }
    }

    /**
     * Makes room in the time-sorted list for the events of a span from start to end: the events
     * the filter accepts whose time lies in the span (its ends included as asked) leave the list,
     * so the span's own events, added after, stand in their place.
     */
    public static void addEvents(List events, double start, double end, boolean includeStart, boolean includeEnd,
            LaneFilter filter) {
        final List inRange = new ArrayList();
        forEachInRange(events, start, end, includeStart, includeEnd, filter, inRange::add);
        for (Object e : inRange) {
            if (filter == null || filter.accepts(e)) {
                events.remove(e);
            }
        }
    }

    /**
     * The time of the target (a canvas, a parameter, a lane or a warp index) at the given time of a
     * clip or range, as convert gives it for a parameter: a target whose events lie in a warping
     * container takes the time through its mapping; any other target keeps the time.
     */
    public static double convertTime(Object source, double time, Object target) {
        if (target instanceof EventContainer) {
            return mapPosition(((EventContainer) target).getTimeMapping(), time, (EventContainer) target);
        }
        return time;
    }

    /**
     * The index in the warp event index of the time of the timeline: the first warp event at or
     * after it (the count when there is none).
     */
    public static int findTimeIndex(TimelineContext timeline, double time, EventIndex index) {
        return index.indexOf(time);
    }

    /**
     * The index of the first note of the clip at or after the time, taken as the parameter sees it
     * (through its container's mapping, as convert gives it).
     */
    public static int findIndex(NoteClipModel clip, double time, ModulatedParameter parameter) {
        return findIndex(clip.getNoteList(), convert(null, time, parameter), false);
    }

    /**
     * The x at which a segment placed at x on the view starts: no earlier than the x of time zero,
     * as no segment starts before the timeline does.
     */
    public static double compute(SegmentTimelineView view, double x, TimelineContext context) {
        return Math.max(x, view.timeToX(0));
    }

    /**
     * The playback offset of a note of the container at the play time: how far the play time lies
     * into the relation (clip) that covers it; -Double.MAX_VALUE (no offset) when none covers it.
     */
    public static double computeOffset(NoteContainerBase container, double playTime, TimeSpanElement timing) {
        final Object relation = container.findRelationAt(playTime);
        return relation != null ? playTime - ((OwnerReference) relation).getStart() : -Double.MAX_VALUE;
    }

    /**
     * The time of an offset into a target that is placed at position on the canvas: the position
     * moved on by the offset.
     */
    public static double computeTime(double position, double offset, ShapeCanvas canvas) {
        return position + offset;
    }

    /**
     * A time on the arrangement as a time of the clip's content that starts at start: the inverse
     * of LoopTimeMapper.toGlobalTime without the loop, the distance from the start scaled by the
     * clip's stretch (an unset stretch counts as 1).
     */
    public static double toContentTime(double stretch, double time, double start) {
        final double scale = stretch > 0.0 ? stretch : 1.0;
        return (time - start) * scale;
    }
}
