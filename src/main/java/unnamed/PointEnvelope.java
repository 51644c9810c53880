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

    /**
     * Puts the point in the envelope: a point already at x moves to y, else the point is added at
     * the end. False when the envelope already held this very point, so nothing changed.
     */
    public boolean add(final double x, final double y) {
        for (int i = 0; i < points.size(); i++) {
            final EnvelopePoint point = get(i);
            if (point.getX() == x) {
                if (point.getY() == y) {
                    return false;
                }
                points.set(i, new EnvelopePoint(x, y));
                return true;
            }
        }
        points.add(new EnvelopePoint(x, y));
        return true;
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
