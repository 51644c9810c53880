package unnamed;

/**
 * The data a test needs, such as a project file, cannot be found or read.
 */
public class TestDataException extends TestAbortException {

    public TestDataException(String message) {
        super(message);
    }
}
