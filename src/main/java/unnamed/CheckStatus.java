package unnamed;

/**
 * The outcome of a check: passed, passed with a warning, or failed.
 */
public enum CheckStatus {
    ALL_GOOD,
    WARNING,
    FAILED
}
