package unnamed;

/**
 * How the samples of a statistic are aggregated: by their average, or by their sum.
 */
public enum AggregateMode {
    AVERAGE,
    SUM
}
