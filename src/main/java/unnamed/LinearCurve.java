package unnamed;

/**
 * Keeps the linear curve shape: accepts the {@link CurveType} LINEAR and nothing else.
 */
public class LinearCurve implements LaneFilter {

    @Override
    public boolean accepts(Object item) {
        return item == CurveType.LINEAR;
    }
}
