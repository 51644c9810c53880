package unnamed;

/**
 * The range a continuous parameter takes its values from, known by its lowest value.
 */
public interface RangeSource extends ValueSource, ParameterSource {

    double getMinimum();
}
