package unnamed;

/**
 * Thrown when a test run takes longer than its timeout.
 */
public class TestTimeoutException extends RuntimeException {
    public TestTimeoutException(String message) {
        super(message);
    }
}
