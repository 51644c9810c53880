package unnamed;

/**
 * Keeps the exponential curve shape: accepts the {@link CurveType} EXPONENTIAL and nothing else.
 */
public class ExponentialCurve implements LaneFilter {

    @Override
    public boolean accepts(Object item) {
        return item == CurveType.EXPONENTIAL;
    }
}
