package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Several crossing sources used as one: a position snaps to the nearest crossing of any of them.
 */
public class CrossingSourceGroup implements CrossingSource {
    private final List<CrossingSource> sources = new ArrayList<>();

    public void add(CrossingSource source) {
        sources.add(source);
    }

    /** The crossing of the sources nearest to the position; the position itself without sources. */
    @Override
    public double valueAt(double position) {
        double nearest = position;
        double distance = Double.POSITIVE_INFINITY;
        for (final CrossingSource source : sources) {
            final double value = source.valueAt(position);
            if (CrossingSource.isValidCrossing(value) && Math.abs(value - position) < distance) {
                nearest = value;
                distance = Math.abs(value - position);
            }
        }
        return nearest;
    }
}
