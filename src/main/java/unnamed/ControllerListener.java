package unnamed;

/**
 * Hears the test controller: a test was asked for by a client, or asked to run.
 */
public interface ControllerListener {

    void onRequest(TestCase test, TestRunnerConnection connection, TestController controller);

    void onRunRequested(TestNode test);
}
