package unnamed;

/**
 * Filters of lanes.
 */
public final class LaneFilters {
    private static final LaneFilter ALL = item -> true;

    private LaneFilters() {
    }

    /**
     * The filter that accepts every lane.
     */
    public static LaneFilter all() {
        return ALL;
    }
}
