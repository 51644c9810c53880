package unnamed;

/**
 * How the values of several events in one place are combined into one.
 */
public enum AggregationMode {
    MAXIMUM,
    MINIMUM,
    SUM
}
