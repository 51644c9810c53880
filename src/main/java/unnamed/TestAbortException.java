package unnamed;

/**
 * Stops a test that cannot go on, such as one whose input data is missing.
 */
public class TestAbortException extends TestException {

    public TestAbortException(String message) {
        super(message);
    }
}
