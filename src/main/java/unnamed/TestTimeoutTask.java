package unnamed;

import java.util.TimerTask;

/**
 * Ends a test that is still running on its client when its time is up.
 */
public class TestTimeoutTask extends TimerTask {

    private final TestRunnerConnection connection;
    private final TestCase test;
    private final Completion completion;
    private final double timeout;

    public TestTimeoutTask(TestRunnerConnection connection, TestCase test, Completion completion, double timeout) {
        this.connection = connection;
        this.test = test;
        this.completion = completion;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        connection.execute(() -> connection.timeoutTest(test, completion, timeout));
    }
}
