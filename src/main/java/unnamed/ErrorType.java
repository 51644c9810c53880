package unnamed;

/**
 * Why a test failed: a check failed, or the application crashed.
 */
public enum ErrorType {
    CHECK_FAILED,
    APPLICATION_CRASHED
}
