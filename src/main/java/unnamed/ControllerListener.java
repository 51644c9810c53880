package unnamed;

/**
 * Hears the test controller: a test was asked for by a client, or asked to run. The controller's
 * events reach it under these names: a started test is a client's request, a queued test a run
 * request; finished tests and removed clients are left to the listeners that want them.
 */
public interface ControllerListener extends TestControllerListener {

    void onRequest(TestCase test, TestRunnerConnection connection, TestController controller);

    void onRunRequested(TestNode test);

    @Override
    default void onTestQueued(TestCase test, TestController controller) {
        onRunRequested(test);
    }

    @Override
    default void onTestStarted(TestCase test, TestRunnerConnection client, TestController controller) {
        onRequest(test, client, controller);
    }

    @Override
    default void onTestFinished(TestCase test, TestRunnerConnection client, TestController controller) {
    }

    @Override
    default void onClientRemoved(TestRunnerConnection client, TestController controller) {
    }
}
