package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The runner's side of a test run: its root is the controller's run tracker, the tree of tests
 * the first client announced, and it loads, saves and configures the controller's results. The controller's
 * lists may only be touched on its host thread, so every call here is handed to that thread and
 * waited for.
 */
public class ResultCollector {

    private final TestController controller;
    private LogFilter assertionConfig;
    private TestTarget root;

    public ResultCollector(final TestController controller) {
        this.controller = controller;
    }

    /** Which assertions count in the run's summary. */
    public void setAssertionConfig(final LogFilter assertionConfig) {
        this.assertionConfig = assertionConfig;
    }

    public LogFilter getAssertionConfig() {
        return assertionConfig;
    }

    /**
     * The whole tree of tests, built once from the test tree of the first connected client;
     * every case runs through the controller under its path in that client's tree.
     */
    public TestTarget getRoot() {
        if (root == null) {
            final TestStatistics tracker = controller.getRunTracker();
            onHost(() -> {
                if (tracker.getChildren().isEmpty()) {
                    for (final Object client : controller.getClients()) {
                        final TestGroup tree = ((TestRunnerConnection) client).getRootNode();
                        if (tree != null) {
                            addTests(tracker, tree, "", controller.getTimeout());
                            break;
                        }
                    }
                }
                return null;
            });
            root = new TestTarget(tracker, controller);
        }
        return root;
    }

    /**
     * Adds the tests of a client's tree under suite: a group becomes a suite, with the messages
     * the client reported while listing it, and any other node a case that runs under its path in
     * the client's tree ("a/b"), with its own timeout or else the given one, and expected to fail
     * when the client says so.
     */
    static void addTests(final TestSuite suite, final TestGroup group, final String path, final double timeout) {
        for (final TestMessage message : (List<TestMessage>) group.getMessages()) {
            suite.addResult(message);
        }
        for (final TestTreeNode child : (List<TestTreeNode>) group.getChildren()) {
            final String childPath = path.isEmpty() ? child.getName() : path + "/" + child.getName();
            if (child instanceof TestGroup) {
                final TestSuite childSuite = new TestSuite(child.getName());
                suite.addChild(childSuite);
                addTests(childSuite, (TestGroup) child, childPath, timeout);
            } else {
                final TestLeaf leaf = (TestLeaf) child;
                suite.addChild(new TestCase(child.getName(), childPath, leaf.getTimeout() > 0 ? leaf.getTimeout() : timeout,
                        leaf.shouldFail()));
            }
        }
    }

    /** Loads earlier results as the baseline that regressions are measured against. */
    public void loadResults(final File file) throws IOException {
        onHostIO(() -> {
            controller.loadRegressionResults(file);
            return null;
        });
    }

    public void saveResults(final File file) throws IOException {
        onHostIO(() -> {
            controller.saveResults(file);
            return null;
        });
    }

    public void setOptionValue(final String name, final String value) throws ValueParseException {
        final Exception[] failure = new Exception[1];
        onHost(() -> {
            try {
                controller.setOptionValue(name, value);
            } catch (ValueParseException e) {
                failure[0] = e;
            }
            return null;
        });
        if (failure[0] != null) {
            throw (ValueParseException) failure[0];
        }
    }

    private void onHostIO(final Callable<Void> task) throws IOException {
        final Exception[] failure = new Exception[1];
        onHost(() -> {
            try {
                task.call();
            } catch (Exception e) {
                failure[0] = e;
            }
            return null;
        });
        if (failure[0] instanceof IOException) {
            throw (IOException) failure[0];
        }
        if (failure[0] != null) {
            throw new IOException(failure[0]);
        }
    }

    /** Runs the task on the controller's host thread (at once when already there) and waits for it. */
    private void onHost(final Callable<Void> task) {
        final Runnable r = () -> {
            try {
                task.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        };
        if (controller.isOnHostThread()) {
            r.run();
        } else {
            controller.getHost().runAndWait(r);
        }
    }
}
