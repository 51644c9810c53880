package unnamed;

import java.io.IOException;

/**
 * A test whose run ended because the talk with its client failed.
 */
public class TestFailure extends TestResult {

    public TestFailure(TestCase test, IOException cause) {
        super(test, "Error running test " + test.getPath() + ": " + cause.getMessage(), cause);
    }
}
