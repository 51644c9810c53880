package unnamed;

/**
 * A test could not be set up or run. Unchecked, so that a test may declare it where the framework's
 * own hooks declare their setup failures.
 */
public class TestException extends RuntimeException {

    public TestException(String message) {
        super(message);
    }

    public TestException(String message, Throwable cause) {
        super(message, cause);
    }
}
