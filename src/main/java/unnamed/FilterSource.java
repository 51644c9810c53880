package unnamed;

/**
 * The input of a filter: a value and how to match it, a condition that switches the filter on,
 * and the range of values that pass.
 */
public interface FilterSource extends FilterInput {

    Object getValue();

    /** How the filter text is matched against the value. */
    int getMatchMode();

    MeterSource getCondition();

    MeterSource getValueRange();
}
