package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A test or suite of the runner's tree that the runner starts: it runs the node's tests through
 * the controller and waits for them, then gives the node's results.
 */
public class TestTarget {

    private final TestNode node;
    private final TestController controller;

    public TestTarget(final TestNode node, final TestController controller) {
        this.node = node;
        this.controller = controller;
    }

    /** The test or suite at a path ("suite/case") below this one; null when there is none. */
    public TestTarget findTest(final String path) {
        if (node instanceof TestSuite) {
            final TestNode found = ((TestSuite) node).findByPath(path);
            return found != null ? new TestTarget(found, controller) : null;
        }
        return null;
    }

    public int getTestCount() {
        return node.countTotal();
    }

    public TestNode getNode() {
        return node;
    }

    /**
     * Runs the tests on the controller's host thread and waits until all have finished, for at
     * most timeoutSeconds (no limit when it is not positive).
     */
    public void run(final double timeoutSeconds) throws InterruptedException {
        final CountDownLatch finished = new CountDownLatch(1);
        final Exception[] failure = new Exception[1];
        final Completion completion = new Completion() {
            @Override
            public void onSuccess() {
                finished.countDown();
            }

            @Override
            public void onFailure(final Exception error) {
                failure[0] = error;
                finished.countDown();
            }
        };
        controller.getHost().postTask(() -> node.runTests(completion));
        if (timeoutSeconds > 0) {
            if (!finished.await((long) (timeoutSeconds * 1000), TimeUnit.MILLISECONDS)) {
                throw new TestTimeoutException("Tests of " + node.getPath() + " did not finish within " + timeoutSeconds + " seconds");
            }
        } else {
            finished.await();
        }
        if (failure[0] != null) {
            throw new IllegalStateException("Running " + node.getPath() + " failed: " + failure[0].getMessage(), failure[0]);
        }
    }

    public TestSummary getResult() {
        return node.getCombinedResult();
    }

    public void writeXmlReport(final File reportFile) throws IOException {
        node.writeXmlReport(reportFile);
    }
}
