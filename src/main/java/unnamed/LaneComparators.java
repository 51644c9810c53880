package unnamed;

import java.util.Comparator;

/**
 * Orders of lanes.
 */
public final class LaneComparators {
    /** Orders lanes by their key. */
    public static final Comparator BY_KEY = (first, second) -> Integer.compare(((Lane) first).getKey(), ((Lane) second).getKey());

    private LaneComparators() {
    }
}
