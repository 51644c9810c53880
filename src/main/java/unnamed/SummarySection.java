package unnamed;

/**
 * A part of the printed test summary.
 */
public enum SummarySection {
    APPLICATION_INFO,
    REGRESSIONS,
    FAILING_TESTS,
    ASSERTIONS
}
