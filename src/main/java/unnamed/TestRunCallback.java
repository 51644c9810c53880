package unnamed;

/**
 * Ends a test run on a client: the controller records the result with the time it took, then
 * whoever asked for the run is told.
 */
class TestRunCallback implements Completion {

    final TestController controller;
    final long startTime;
    final TestCase test;
    final TestRunnerConnection client;
    final Completion completion;

    TestRunCallback(final TestController controller, final long startTime, final TestCase test,
            final TestRunnerConnection client, final Completion completion) {
        this.controller = controller;
        this.startTime = startTime;
        this.test = test;
        this.client = client;
        this.completion = completion;
    }

    private double elapsedSeconds() {
        return (System.currentTimeMillis() - startTime) / 1000.0;
    }

    /** The controller's lists change on its host thread only, so the end is handed over there. */
    private void finish(final Exception error) {
        final double time = elapsedSeconds();
        final Runnable end = () -> {
            controller.finishTestOnClient(test, client, time, error != null ? error.getMessage() : null);
            if (completion != null) {
                if (error != null) {
                    completion.onFailure(error);
                } else {
                    completion.onSuccess();
                }
            }
        };
        if (controller.isOnHostThread()) {
            end.run();
        } else {
            controller.getHost().postAsync(end);
        }
    }

    @Override
    public void onSuccess() {
        finish(null);
    }

    @Override
    public void onFailure(final Exception error) {
        finish(error);
    }
}
