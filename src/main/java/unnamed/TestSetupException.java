package unnamed;

/**
 * A test that could not be set up to run.
 */
public class TestSetupException extends TestException {

    public TestSetupException() {
        super(null);
    }

    public TestSetupException(String message) {
        super(message);
    }
}
