/*
 * Combines the added sources, kept in order of addition. A position counts as within the chain
 * when any source holds it, and the point at it is the valid answer nearest to it. Before and
 * after take the largest and the smallest of the sources' answers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Several crossing sources taken together: a position is within the chain when it is within any
 * of them, and each evaluation takes the source whose answer lies nearest the position.
 */
public class CrossingSourceChain implements CrossingSource {
    private final List<CrossingSource> sources = new ArrayList<>();

    public CrossingSourceChain() {
    }

    public void add(final CrossingSource source) {
        sources.add(source);
    }

    @Override
    public boolean isWithinLimit(final double position) {
        for (final CrossingSource source : sources) {
            if (source.isWithinLimit(position)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public double valueAt(final double position) {
        // NaN marks that no valid answer has been seen yet. With none, NaN is returned, and
        // isValidCrossing rejects it just as it rejects negative infinity.
        double best = Double.NaN;
        for (final CrossingSource source : sources) {
            final double v = source.valueAt(position);
            if (CrossingSource.isValidCrossing(v)
                    && (Double.isNaN(best) || Math.abs(v - position) < Math.abs(best - position))) {
                best = v;
            }
        }
        return best;
    }

    /**
     * The band evaluations all answer with the nearest crossing that valueAt finds.
     */
    @Override
    public double evaluateLow(final double position) {
        return valueAt(position);
    }

    @Override
    public double evaluateHigh(final double position) {
        return valueAt(position);
    }

    @Override
    public double evaluateBand(final double position) {
        return valueAt(position);
    }

    @Override
    public double evaluateNotch(final double position) {
        return valueAt(position);
    }

    @Override
    public double evaluateSum(final double position) {
        return valueAt(position);
    }

    @Override
    public double valueBefore(final double position) {
        double best = Double.NEGATIVE_INFINITY;
        for (final CrossingSource source : sources) {
            // With no sources, the result stays negative infinity.
            best = Math.max(best, source.valueBefore(position));
        }
        return best;
    }

    @Override
    public double valueAfter(final double position) {
        // This starts at positive infinity, so with no sources that is the answer rather than
        // negative infinity.
        double best = Double.POSITIVE_INFINITY;
        for (final CrossingSource source : sources) {
            best = Math.min(best, source.valueAfter(position));
        }
        return best;
    }
}
