package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An envelope of points, in the order they were added.
 */
public class PointEnvelope {
    private final List points;

    public PointEnvelope(final int capacity) {
        this.points = new ArrayList(capacity);
    }

    public void add(final double x, final double y) {
        points.add(new EnvelopePoint(x, y));
    }

    public void addPoint(final EnvelopePoint point) {
        points.add(point);
    }

    public int size() {
        return points.size();
    }

    public EnvelopePoint get(final int index) {
        return (EnvelopePoint) points.get(index);
    }

    public EnvelopePoint last() {
        return (EnvelopePoint) points.get(points.size() - 1);
    }
}
