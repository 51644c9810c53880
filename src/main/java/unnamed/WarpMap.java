package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The warp markers of an audio event, in the order of their beat positions, and the mapping between beat positions and source times that they make.
 */
public class WarpMap implements TimeMap {
    private final List points = new ArrayList();

    /** Adds the marker in the order of beat positions. */
    @Override
    public void addPoint(final WarpPoint point) {
        int index = 0;
        while (index < points.size() && getPoint(index).getPosition() <= point.getPosition()) {
            index++;
        }
        points.add(index, point);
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
}
