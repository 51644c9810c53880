package unnamed;

/**
 * How the run of a test case on a client ended, handed to the run's completion; a failure carries
 * its cause.
 */
public class TestResult extends Exception {

    private final TestCase test;

    public TestResult(TestCase test, String message, Throwable cause) {
        super(message, cause);
        this.test = test;
    }

    public TestCase getTest() {
        return test;
    }
}
