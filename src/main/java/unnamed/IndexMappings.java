package unnamed;

/**
 * Makes the index mappings of note lanes.
 */
public final class IndexMappings {

    private IndexMappings() {
    }

    /** Maps the lane indexes of the range onto the keys of the same number. */
    public static IndexMapping of(final IntRange range) {
        return new RangeMapping(range);
    }

    /** A mapping over a range of lane indexes. */
    public static final class RangeMapping implements IndexMapping {
        private final IntRange range;

        RangeMapping(final IntRange range) {
            this.range = range;
        }

        public IntRange getRange() {
            return range;
        }

        /** The number of lanes the mapping covers; none when the range ends below its start. */
        public int getCount() {
            return Math.max(0, range.getMaximum() - range.getMinimum() + 1);
        }
    }
}
