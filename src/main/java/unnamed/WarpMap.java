package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The warp markers of an audio event, in the order of their beat positions, and the mapping between beat positions and source times that they make.
 */
public class WarpMap implements TimeMap, EventIndex, WarpData {
    private final List points = new ArrayList();
    /** The beats a second of the source lasts, as the map was last laid straight (0 before). */
    private double beatsPerSecond;

    /** Adds the marker in the order of beat positions. */
    @Override
    public void addPoint(final WarpPoint point) {
        int index = 0;
        while (index < points.size() && getPoint(index).getPosition() <= point.getPosition()) {
            index++;
        }
        points.add(index, point);
        if (point.getMap() == null) {
            point.setMap(this);
        }
        link();
    }

    private void link() {
        for (int i = 0; i < points.size(); i++) {
            getPoint(i).setNext(i + 1 < points.size() ? getPoint(i + 1) : null);
        }
    }

    public List getPoints() {
        return points;
    }

    public boolean isEmpty() {
        return points.isEmpty();
    }

    public WarpPoint getPoint(final int index) {
        return (WarpPoint) points.get(index);
    }

    public WarpPoint getMarker(final int index) {
        return getPoint(index);
    }

    public WarpPoint getFirstMarker() {
        return getPoint(0);
    }

    /** The marker at the beat position, or null. */
    public Object findPointAt(final double position) {
        return getPointAt(position);
    }

    public WarpPoint getLastMarker() {
        return getPoint(points.size() - 1);
    }

    /** The last marker: where the warped source ends. */
    public WarpPoint getEndMarker() {
        return getLastMarker();
    }

    /** The marker at the beat position, or null. */
    public Object getPointAt(final double position) {
        for (int i = 0; i < points.size(); i++) {
            if (Math.abs(getPoint(i).getPosition() - position) < 1e-9) {
                return getPoint(i);
            }
        }
        return null;
    }

    @Override
    public Object findNearestPoint(final double position) {
        WarpPoint nearest = null;
        for (int i = 0; i < points.size(); i++) {
            final WarpPoint point = getPoint(i);
            if (nearest == null || Math.abs(point.getPosition() - position) < Math.abs(nearest.getPosition() - position)) {
                nearest = point;
            }
        }
        return nearest;
    }

    /** The markers with beat positions in the range. */
    public List getEventsInRange(final double start, final double end) {
        final List result = new ArrayList();
        for (int i = 0; i < points.size(); i++) {
            final double position = getPoint(i).getPosition();
            if (position >= start && position <= end) {
                result.add(points.get(i));
            }
        }
        return result;
    }

    /**
     * The source time at the beat position: straight between the markers around it, and
     * beyond the first or last marker at the slope of the segment next to it.
     */
    public double toSourceTime(final double position) {
        if (points.isEmpty()) {
            return position;
        }
        if (points.size() == 1) {
            return getPoint(0).getSourcePosition() + (position - getPoint(0).getPosition());
        }
        int index = 0;
        while (index < points.size() - 2 && getPoint(index + 1).getPosition() < position) {
            index++;
        }
        final WarpPoint from = getPoint(index);
        final WarpPoint to = getPoint(index + 1);
        final double span = to.getPosition() - from.getPosition();
        if (span == 0.0) {
            return from.getSourcePosition();
        }
        return from.getSourcePosition()
            + (position - from.getPosition()) * (to.getSourcePosition() - from.getSourcePosition()) / span;
    }

    /** The beat position at which the source time plays. */
    public double toBeatTime(final double sourceTime) {
        if (points.size() < 2) {
            return points.isEmpty() ? sourceTime : getPoint(0).getPosition() + (sourceTime - getPoint(0).getSourcePosition());
        }
        int index = 0;
        while (index < points.size() - 2 && getPoint(index + 1).getSourcePosition() < sourceTime) {
            index++;
        }
        final WarpPoint from = getPoint(index);
        final WarpPoint to = getPoint(index + 1);
        final double span = to.getSourcePosition() - from.getSourcePosition();
        if (span == 0.0) {
            return from.getPosition();
        }
        return from.getPosition() + (sourceTime - from.getSourcePosition()) * (to.getPosition() - from.getPosition()) / span;
    }

    @Override
    public double mapTime(final double position) {
        return toSourceTime(position);
    }

    public double timeAt(final double position) {
        return toSourceTime(position);
    }

    public double warpToSource(final double position) {
        return toSourceTime(position);
    }

    /** The beat position of a source time given as a fraction of the source's length. */
    public double mapToRange(final double sourceTime) {
        return toBeatTime(sourceTime);
    }

    /**
     * Makes the map a straight one that plays the whole source over the beats.
     */
    public void setRange(final double beats, final double sourceLength) {
        points.clear();
        addPoint(WarpPoint.create(0.0, 0.0));
        addPoint(WarpPoint.create(beats, sourceLength));
        beatsPerSecond = sourceLength > 0.0 ? beats / sourceLength : 0.0;
    }

    // The map as the warp data of its markers (the stretch layer of the beat marker lane)

    @Override
    public EventIndex getEventIndex() {
        return this;
    }

    @Override
    public EventIndex getWarpEventTimeline() {
        return this;
    }

    /**
     * The mapping of beats to the source seconds they last unwarped, at the rate the map was laid
     * straight at: a span of source between two markers that is longer or shorter is stretched.
     */
    @Override
    public TimeMapping getMapping() {
        return new TimeMapping() {
            @Override
            public double warp(final double time, final double value) {
                return beatsPerSecond > 0.0 ? toSourceTime(time) * beatsPerSecond - time : 0.0;
            }

            @Override
            public double span(final double from, final double to) {
                return beatsPerSecond > 0.0 ? (to - from) / beatsPerSecond : 0.0;
            }
        };
    }

    @Override
    public void setTempo(final double beatsPerSecond) {
        final double sourceLength = points.isEmpty() ? 0.0 : getLastMarker().getSourcePosition();
        setRange(sourceLength * beatsPerSecond, sourceLength);
    }

    /**
     * The point stays; the next marker moves to where the segment ends at the tempo in beats per
     * minute, and every later marker moves by the same amount.
     */
    @Override
    public void setTempo(final WarpPoint point, final double beatsPerMinute, final EventRegionTypes regionTypes, final double oldStart) {
        final WarpPoint next = point.getNext();
        if (next == null || beatsPerMinute <= 0.0 || !points.contains(point)) {
            return;
        }
        final double end = point.getPosition() + (next.getSourcePosition() - point.getSourcePosition()) * beatsPerMinute / 60.0;
        final double shift = end - next.getPosition();
        for (WarpPoint later = next; later != null; later = later.getNext()) {
            later.setPosition(later.getPosition() + shift);
        }
    }

    // The markers as the event index the beat marker editors read and edit

    /** The marker being inserted (between beginInsert and commit or cancel), or null. */
    private WarpPoint inserting;
    private NoteClipModel clipModel;
    /** The clip whose event the map warps (set when the clip takes the event, ArrangerClip.setEvent). */
    BaseClipEditor clip;
    /** The stretch mode of the event the markers warp (kept by its clip data). */
    private WarpMode mode;

    public WarpMode getMode() {
        return mode;
    }

    public void setMode(final WarpMode mode) {
        this.mode = mode;
    }

    /** A marker made for this map and not added to it. */
    private WarpPoint createFor(final double time) {
        final WarpPoint point = WarpPoint.create(time, toSourceTime(time));
        point.setMap(this);
        return point;
    }

    @Override
    public int size() {
        return points.size();
    }

    @Override
    public List getItems() {
        return points;
    }

    @Override
    public List getEvents() {
        return points;
    }

    @Override
    public List getEventList() {
        return points;
    }

    @Override
    public int indexOf(final WarpEvent event) {
        return points.indexOf(event);
    }

    /** The index of the first marker at or after the beat position. */
    @Override
    public int indexOf(final double time) {
        for (int i = 0; i < points.size(); i++) {
            if (getPoint(i).getPosition() >= time) {
                return i;
            }
        }
        return points.size();
    }

    @Override
    public Object eventAtOrAfter(final double time) {
        final int index = indexOf(time);
        return index < points.size() ? points.get(index) : null;
    }

    @Override
    public Object eventAfter(final double time) {
        for (int i = 0; i < points.size(); i++) {
            if (getPoint(i).getPosition() > time) {
                return points.get(i);
            }
        }
        return null;
    }

    @Override
    public Object eventAtOrBefore(final double time) {
        Object found = null;
        for (int i = 0; i < points.size() && getPoint(i).getPosition() <= time; i++) {
            found = points.get(i);
        }
        return found;
    }

    @Override
    public Object eventBefore(final double time) {
        Object found = null;
        for (int i = 0; i < points.size() && getPoint(i).getPosition() < time; i++) {
            found = points.get(i);
        }
        return found;
    }

    @Override
    public void remove(final WarpEvent event) {
        if (points.remove(event)) {
            if (((WarpPoint) event).getMap() == this) {
                ((WarpPoint) event).setMap(null);
            }
            link();
        }
    }

    /** The note clip the markers are edited in (carried state of the note editor). */
    @Override
    public NoteClipModel getClipModel() {
        return clipModel;
    }


    /** The source time, in seconds, at the beat position. */
    @Override
    public double toSampleTime(final double time) {
        return toSourceTime(time);
    }

    /** Inserts a marker at the beat position, pinning the source time played there. */
    @Override
    public void setPosition(final double time) {
        addPoint(WarpPoint.create(time, toSourceTime(time)));
    }

    /** Starts inserting a marker at the local time: it pins the source time played there. */
    @Override
    public void beginInsert(final double localTime, final boolean alternate, final boolean clipRelative, final int loopIteration) {
        inserting = createFor(localTime);
    }

    /** Moves the marker being inserted to the beat position; its source time stays pinned. */
    @Override
    public void moveTo(final double time) {
        if (inserting != null) {
            inserting.setPosition(time);
        }
    }

    /** The marker being inserted is added, as one undo step of the clip whose event the map warps. */
    @Override
    public void commit() {
        if (inserting != null) {
            if (clip != null) {
                clip.beginUndoStep("Insert Beat Marker");
            }
            addPoint(inserting);
            inserting = null;
            if (clip != null) {
                clip.commitChanges();
            }
        }
    }

    @Override
    public void cancel() {
        inserting = null;
    }

    /** The markers an insert at the local time would add (shown while hovering). */
    @Override
    public List createPreview(final double localTime, final boolean alternate, final boolean clipRelative, final int loopIteration) {
        final List preview = new ArrayList();
        preview.add(createFor(localTime));
        return preview;
    }

    /** A marker at the beat position (not added), pinning the source time played there. */
    @Override
    public WarpEvent toWarp(final double time, final SnapValue snap) {
        return createFor(time);
    }

    /** The marker at the index (as the callers look it up), or null past the markers. */
    @Override
    public WarpEvent resolve(final double time, final WarpAnchor anchor) {
        final int index = (int) time;
        return index >= 0 && index < points.size() ? getPoint(index) : null;
    }

    /** The beat position snapped to the beat grid the markers are set on. */
    @Override
    public double quantize(final double time) {
        return BeatMath.roundToBeat(time);
    }
}
