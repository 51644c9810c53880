package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The results of a test run as saved to a file: the application tested, the counts of the tests
 * that ran, and what a later run is compared with (TestSummary.compareWith): the outcome of each
 * test that ran, by its path ("test.PATH=PASSED"), and each assertion raised, by the path of its
 * test, its level and its name ("assertion.N=PATH<tab>LEVEL<tab>NAME", C++ for the engine's).
 */
public class TestResultsSnapshot implements ResultsFile {

    private final ApplicationInfo applicationInfo;
    private final TestStatistics stats;
    private final TestSuite root;

    /** The results of controller's run as they stand now. */
    public TestResultsSnapshot(final TestController controller) {
        this(controller.getApplicationInfo(), controller.getRunTracker(), controller.getRunTracker());
    }

    private TestResultsSnapshot(final ApplicationInfo applicationInfo, final TestStatistics stats, final TestSuite root) {
        this.applicationInfo = applicationInfo;
        this.stats = stats;
        this.root = root;
    }

    public static TestResultsSnapshot load(final File file, final ResultsFormat format) throws IOException {
        final Properties values = format.read(file);
        try {
            final ApplicationInfo info = new ApplicationInfo(values.getProperty("name", ""),
                    values.getProperty("version", ""), values.getProperty("channel", ""),
                    values.getProperty("build", ""), Integer.parseInt(values.getProperty("revision", "0")));
            // Saved results always hold the three counts; a file without them is no results file.
            final TestStatistics stats = new TestStatistics(null).copy(
                    Integer.parseInt(values.getProperty("total")),
                    Integer.parseInt(values.getProperty("passed")),
                    Integer.parseInt(values.getProperty("failed")));
            // The stored tests, under the run of the application they were run on.
            final TestSuite root = new TestSuite("") {
                @Override
                public TestRun getDefaultRun() {
                    return new TestRun(info.getVersion(), info.getVendor(), info.getRevision());
                }
            };
            for (final String key : values.stringPropertyNames()) {
                if (key.startsWith("test.")) {
                    ((TestCase) node(root, key.substring(5), true)).getStatus()
                            .setValue(TestStatus.valueOf(values.getProperty(key)));
                }
            }
            for (final String key : values.stringPropertyNames()) {
                if (key.startsWith("assertion.")) {
                    final String[] assertion = values.getProperty(key).split("\t", 3);
                    final String name = assertion[2];
                    node(root, assertion[0], false).addResult(assertion[1].equals("C++")
                            ? new CppAssertionMessage(name.substring(0, name.lastIndexOf(':')),
                                    Integer.parseInt(name.substring(name.lastIndexOf(':') + 1)), "", false)
                            : new AssertionMessage(name, "", LogLevel.valueOf(assertion[1]), null));
                }
            }
            return new TestResultsSnapshot(info, stats, root);
        } catch (IllegalArgumentException | IndexOutOfBoundsException | ClassCastException e) {
            throw new IOException("Invalid test results file " + file, e);
        }
    }

    /** The node at the path below root, made with the suites above it when missing: a test, or a suite. */
    private static TestNode node(final TestSuite root, final String path, final boolean test) {
        final TestNode found = root.findByPath(path);
        if (found != null) {
            return found;
        }
        final int slash = path.lastIndexOf('/');
        final TestSuite parent = slash < 0 ? root : (TestSuite) node(root, path.substring(0, slash), false);
        final String name = path.substring(slash + 1);
        final TestNode made = test ? new TestCase(name, path, 0, false) : new TestSuite(name);
        parent.addChild(made);
        return made;
    }

    public void save(final File file, final ResultsFormat format) throws IOException {
        final Properties values = new Properties();
        if (applicationInfo != null) {
            values.setProperty("name", applicationInfo.getName());
            values.setProperty("version", applicationInfo.getVersion());
            values.setProperty("channel", applicationInfo.getVendor());
            values.setProperty("build", applicationInfo.getBuild());
            values.setProperty("revision", String.valueOf(applicationInfo.getRevision()));
        }
        final List<TestNode> nodes = new ArrayList<>();
        stats.forEachSuite(nodes::add);
        stats.forEachTest(nodes::add);
        for (final TestNode node : nodes) {
            if (node instanceof TestCase && ((TestCase) node).getStatus().getValue() != TestStatus.NOT_RUN) {
                values.setProperty("test." + node.getPath(), ((TestCase) node).getStatus().getValue().name());
            }
            for (final TestMessage message : node.getResults()) {
                if (message instanceof AssertionMessage || message instanceof CppAssertionMessage) {
                    values.setProperty("assertion." + values.size(), node.getPath() + "\t"
                            + (message instanceof AssertionMessage ? ((AssertionMessage) message).getLevel().name() : "C++")
                            + "\t" + ((TestProperty) message).getKey());
                }
            }
        }
        // The tests that ran; the statistics give the passed tests as their failed count and the
        // failed ones as their passed count (see TestStatistics).
        values.setProperty("total", String.valueOf(stats.getFailedCount() + stats.getPassedCount()));
        values.setProperty("passed", String.valueOf(stats.getFailedCount()));
        values.setProperty("failed", String.valueOf(stats.getPassedCount()));
        format.write(file, values);
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public TestStatistics getStats() {
        return stats;
    }

    /** The stored test tree: the run tracker's suite, or the tests a loaded file holds. */
    @Override
    public TestSuite getRoot() {
        return root;
    }
}
