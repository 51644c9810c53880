package unnamed;

/**
 * The range a continuous parameter takes its values from, known by its lowest value.
 */
public interface RangeSource extends ValueSource, ParameterSource {

    double getMinimum();

    /** A range source's value is the value of its parameter (see ParameterSource.getValue). */
    @Override
    default Double getValue() {
        return ParameterSource.super.getValue();
    }
}
