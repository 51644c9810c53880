/*
 * Finds crossing positions around a query position on an indexed lane. Each query looks up the one
 * item at that position and seeds candidates from the item's start or end, as the inclusive hooks
 * allow. When the position lies strictly inside the item, it asks a segment source built from the
 * item for an inner crossing, and it then weighs a neighbouring item's start or end. NaN means no
 * candidate yet; Double.NEGATIVE_INFINITY is returned when no item lies at the position or no
 * candidate survives. Subclasses can change inclusivity and segment creation through the three
 * protected hooks.
 */
package unnamed;

import java.util.List;

public class BracketedCurve implements CrossingSource {
    private final IndexedLane source;
    private final TempoMap mapper;

    public BracketedCurve(IndexedLane lane) {
        assert Assertions3.check(lane != null);
        this.source = lane;
        // The tempo map is read once here and handed to every CrossingFinder that createSegment
        // builds.
        this.mapper = lane.getTempoMap();
    }

    @Override
    public double nearestBound(double position) {
        double upper = Double.NaN;
        double lower = Double.NaN;
        List list = this.source.itemsAt(position);
        if (list != null && !list.isEmpty()) {
            // With assertions on, at most one item may lie at a position; only the first is used.
            assert Assertions3.check(list.size() == 1);
            ItemFilter entry = (ItemFilter) list.get(0);
            double start = entry.getStart();
            double end = entry.getEnd();
            if (this.isStartInclusive(entry)) {
                lower = start;
            }

            if (this.isEndInclusive(entry)) {
                upper = end;
            }

            if (position > start && position < end) {
                CrossingSource segment = this.createSegment(entry);
                if (segment != null) {
                    double bound = segment.nearestBound(position);
                    if (CrossingSource.isValidCrossing(bound)) {
                        // An inner crossing at or after the position tightens the upper side, and
                        // one at or before tightens the lower; a crossing exactly at the position
                        // can set both.
                        if (bound >= position && (Double.isNaN(upper) || bound < upper)) {
                            upper = bound;
                        }

                        if (bound <= position && (Double.isNaN(lower) || bound > lower)) {
                            lower = bound;
                        }
                    }
                }
            }

            NoteItem item = this.source.itemAfter(position);
            if (item != null) {
                double bound = item.getStart();
                // The next item's start is taken only when it lies strictly between the current
                // lower and upper candidates.
                if (item != null && (Double.isNaN(upper) || bound < upper) && (Double.isNaN(lower) || bound > lower)) {
                    upper = bound;
                }
            }

            // The end of the item at or after the position becomes the lower candidate only when
            // it lies strictly between the current candidates.
            NoteItem nextItem = this.source.itemAtOrAfter(position);
            if (nextItem != null) {
                double bound = nextItem.getEnd();
                if ((Double.isNaN(lower) || bound > lower) && (Double.isNaN(upper) || bound < upper)) {
                    lower = bound;
                }
            }

            // pick whichever side is set, or the closer one if both are
            if (Double.isNaN(lower) && Double.isNaN(upper)) {
                return Double.NEGATIVE_INFINITY;
            } else if (Double.isNaN(lower) && !Double.isNaN(upper)) {
                return upper;
            } else if (!Double.isNaN(lower) && Double.isNaN(upper)) {
                return lower;
            } else {
                // Ties go to upper: at position 5 with lower 3 and upper 7 both gaps are 2, so 7
                // is returned; with lower 2 and upper 9 the gaps are 3 and 4, so 2 is returned.
                return Math.abs(upper - position) > Math.abs(position - lower) ? lower : upper;
            }
        } else {
            return Double.NEGATIVE_INFINITY;
        }
    }

    /**
     * Returns the smallest candidate among the item's end (when end-inclusive), the segment's
     * lowerBound and the next item's start. For example, end 10, inner crossing 7 and next start
     * 12 give 7.
     */
    @Override
    public double lowerBound(double position) {
        List list = this.source.itemsAt(position);
        double result = Double.NaN;
        if (list != null && !list.isEmpty()) {
            assert Assertions3.check(list.size() == 1);
            ItemFilter entry = (ItemFilter) list.get(0);
            double start = entry.getStart();
            double end = entry.getEnd();
            if (this.isEndInclusive(entry)) {
                result = end;
            }

            if (position > start && position < end) {
                CrossingSource segment = this.createSegment(entry);
                if (segment != null) {
                    double bound = segment.lowerBound(position);
                    if (CrossingSource.isValidCrossing(bound) && (Double.isNaN(result) || bound < result)) {
                        result = bound;
                    }
                }
            }

            NoteItem item = this.source.itemAfter(position);
            if (item != null && (Double.isNaN(result) || item.getStart() < result)) {
                result = item.getStart();
            }

            return !Double.isNaN(result) ? result : Double.NEGATIVE_INFINITY;
        } else {
            return Double.NEGATIVE_INFINITY;
        }
    }

    /**
     * Same smallest-candidate rule as lowerBound, except the neighbour weighed is the start of the
     * item before the position.
     */
    @Override
    public double floorValue(double position) {
        List list = this.source.itemsAt(position);
        double result = Double.NaN;
        if (list != null && !list.isEmpty()) {
            assert Assertions3.check(list.size() == 1);
            ItemFilter entry = (ItemFilter) list.get(0);
            double start = entry.getStart();
            double end = entry.getEnd();
            if (this.isEndInclusive(entry)) {
                result = end;
            }

            if (position > start && position < end) {
                CrossingSource segment = this.createSegment(entry);
                if (segment != null) {
                    double bound = segment.floorValue(position);
                    if (CrossingSource.isValidCrossing(bound) && (Double.isNaN(result) || bound < result)) {
                        result = bound;
                    }
                }
            }

            NoteItem item = this.source.itemBefore(position);
            if (item != null && (Double.isNaN(result) || item.getStart() < result)) {
                result = item.getStart();
            }

            return !Double.isNaN(result) ? result : Double.NEGATIVE_INFINITY;
        } else {
            return Double.NEGATIVE_INFINITY;
        }
    }

    /**
     * Returns the largest candidate among the item's start, the segment's upperBound and the start
     * of the item at or before the position. It answers only when the item at the position is a
     * ParameterHost.
     */
    @Override
    public double upperBound(double position) {
        List list = this.source.itemsAt(position);
        double result = Double.NaN;
        if (list != null && !list.isEmpty() && list.get(0) instanceof ParameterHost) {
            assert Assertions3.check(list.size() == 1);
            ItemFilter entry = (ItemFilter) list.get(0);
            double start = entry.getStart();
            if (this.isStartInclusive(entry)) {
                result = start;
            }

            if (position > start && position < entry.getEnd()) {
                CrossingSource segment = this.createSegment(entry);
                if (segment != null) {
                    double bound = segment.upperBound(position);
                    if (CrossingSource.isValidCrossing(bound) && (Double.isNaN(result) || bound > result)) {
                        result = bound;
                    }
                }
            }

            NoteItem item = this.source.itemAtOrBefore(position);
            if (item != null && (Double.isNaN(result) || item.getStart() > result)) {
                result = item.getStart();
            }

            return !Double.isNaN(result) ? result : Double.NEGATIVE_INFINITY;
        } else {
            return Double.NEGATIVE_INFINITY;
        }
    }

    /**
     * Largest-candidate rule as in upperBound, with the start of the item at or after the position
     * as the neighbour. For example, start 4, inner crossing 6 and neighbour start 4 give 6.
     */
    @Override
    public double ceilingValue(double position) {
        List list = this.source.itemsAt(position);
        double result = Double.NaN;
        if (list != null && !list.isEmpty() && list.get(0) instanceof ParameterHost) {
            assert Assertions3.check(list.size() == 1);
            ItemFilter entry = (ItemFilter) list.get(0);
            double start = entry.getStart();
            if (this.isStartInclusive(entry)) {
                result = start;
            }

            if (position > start && position < entry.getEnd()) {
                CrossingSource segment = this.createSegment(entry);
                if (segment != null) {
                    double bound = segment.ceilingValue(position);
                    if (CrossingSource.isValidCrossing(bound) && (Double.isNaN(result) || bound > result)) {
                        result = bound;
                    }
                }
            }

            NoteItem item = this.source.itemAtOrAfter(position);
            if (item != null && (Double.isNaN(result) || item.getStart() > result)) {
                result = item.getStart();
            }

            return !Double.isNaN(result) ? result : Double.NEGATIVE_INFINITY;
        } else {
            return Double.NEGATIVE_INFINITY;
        }
    }

    protected boolean isStartInclusive(ItemFilter entry) {
        return true;
    }

    /**
     * An empty item contributes no end candidate.
     */
    protected boolean isEndInclusive(ItemFilter entry) {
        return !entry.isEmpty();
    }

    /**
     * Empty items get no segment. Otherwise the entry is cast to ParameterHost, so a non-empty
     * item must be one, and the finder's crossings are wrapped with the item's start as offset.
     */
    protected CrossingSource createSegment(ItemFilter entry) {
        if (!entry.isEmpty()) {
            CrossingFinder finder = new CrossingFinder((ParameterHost) entry, this.mapper, true, true);
            return new OffsetCrossingSource(finder, entry.getStart());
        } else {
            return null;
        }
    }
}
