/*
 * Merges the answers of the added sources into one crossing source: each query asks every source
 * in order of addition and keeps the best valid answer. It gives negative infinity when no source
 * finds anything or none was added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The crossings of several sources taken together: at a position the nearest point of any of
 * them, and before or after it the nearest point that any of them has there.
 */
public class CrossingList implements CrossingSource {

    private final List<CrossingSource> sources = new ArrayList<>();

    /**
     * Null sources are dropped here, so the queries never meet one.
     */
    public void addSource(final CrossingSource source) {
        if (source != null) {
            sources.add(source);
        }
    }

    public void add(final CrossingSource source) {
        addSource(source);
    }

    @Override
    public double valueAt(final double position) {
        double best = Double.NEGATIVE_INFINITY;
        for (final CrossingSource source : sources) {
            final double value = source.valueAt(position);
            // The first valid answer is taken as it is, and later ones replace it only when
            // strictly nearer. A tie keeps the earlier source: at 5, answers 4 and 6 give 4.
            if (CrossingSource.isValidCrossing(value)
                    && (!CrossingSource.isValidCrossing(best) || Math.abs(value - position) < Math.abs(best - position))) {
                best = value;
            }
        }
        return best;
    }

    @Override
    public double valueBefore(final double position) {
        double best = Double.NEGATIVE_INFINITY;
        for (final CrossingSource source : sources) {
            final double value = source.valueBefore(position);
            // Any valid answer is above the starting negative infinity, so the largest one wins.
            if (CrossingSource.isValidCrossing(value) && value > best) {
                best = value;
            }
        }
        return best;
    }

    @Override
    public double valueAfter(final double position) {
        double best = Double.NEGATIVE_INFINITY;
        for (final CrossingSource source : sources) {
            final double value = source.valueAfter(position);
            if (CrossingSource.isValidCrossing(value) && (!CrossingSource.isValidCrossing(best) || value < best)) {
                best = value;
            }
        }
        return best;
    }
}
