package unnamed;

/**
 * A test that could not be set up to run.
 */
public class TestSetupException extends Exception {

    public TestSetupException() {
    }

    public TestSetupException(String message) {
        super(message);
    }
}
