/*
 * LaneFilter whose accepts returns true for every item, null included; the private constructor
 * leaves instance() as its only source.
 */
package unnamed;

/**
 * A filter that accepts everything.
 */
public final class MatchAnyFilter implements LaneFilter {

    private static final MatchAnyFilter INSTANCE = new MatchAnyFilter();

    private MatchAnyFilter() {
    }

    public static MatchAnyFilter instance() {
        return INSTANCE;
    }

    @Override
    public boolean accepts(final Object item) {
        return true;
    }
}
