package unnamed;

/**
 * The outcome of a test case's last run.
 */
public enum TestStatus {
    NOT_RUN,
    PASSED,
    FAILED
}
