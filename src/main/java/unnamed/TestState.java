package unnamed;

/**
 * Where a test case stands in a run.
 */
public enum TestState {
    NOT_RUN,
    QUEUED,
    RUNNING,
    PASSED,
    FAILED
}
