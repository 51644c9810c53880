package unnamed;

/**
 * Told by a test controller as tests are queued, start and finish, and when a client goes away.
 */
public interface TestControllerListener {

    void onTestQueued(TestCase test, TestController controller);

    void onTestStarted(TestCase test, TestRunnerConnection client, TestController controller);

    void onTestFinished(TestCase test, TestRunnerConnection client, TestController controller);

    void onClientRemoved(TestRunnerConnection client, TestController controller);
}
