package unnamed;

import com.drarovan.base.geom.DoubleRange;

/**
 * A range of MIDI keys, from the lowest to the highest, both included.
 */
public final class KeyRange {
    private final int lowest;
    private final int highest;

    public KeyRange(int lowest, int highest) {
        this.lowest = lowest;
        this.highest = highest;
    }

    /** The keys as a range of note values, as lane layouts take their note range. */
    public DoubleRange toRange() {
        return new DoubleRange(lowest, highest);
    }
}
