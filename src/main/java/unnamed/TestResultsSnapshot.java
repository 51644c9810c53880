package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

/**
 * The results of a test run as saved to a file: the application tested and the counts.
 */
public class TestResultsSnapshot implements ResultsFile {

    private final ApplicationInfo applicationInfo;
    private final TestStatistics stats;

    /** The results of controller's run as they stand now. */
    public TestResultsSnapshot(final TestController controller) {
        this(controller.getApplicationInfo(), controller.getRunTracker());
    }

    private TestResultsSnapshot(final ApplicationInfo applicationInfo, final TestStatistics stats) {
        this.applicationInfo = applicationInfo;
        this.stats = stats;
    }

    public static TestResultsSnapshot load(final File file, final ResultsFormat format) throws IOException {
        final Properties values = format.read(file);
        try {
            final ApplicationInfo info = new ApplicationInfo(values.getProperty("name", ""),
                    values.getProperty("version", ""), values.getProperty("channel", ""),
                    values.getProperty("build", ""), Integer.parseInt(values.getProperty("revision", "0")));
            final TestStatistics stats = new TestStatistics(null).copy(
                    Integer.parseInt(values.getProperty("total", "0")),
                    Integer.parseInt(values.getProperty("passed", "0")),
                    Integer.parseInt(values.getProperty("failed", "0")));
            return new TestResultsSnapshot(info, stats);
        } catch (NumberFormatException e) {
            throw new IOException("Invalid test results file " + file, e);
        }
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
        values.setProperty("total", String.valueOf(stats.count()));
        // The statistics give the passed tests as their failed count and the failed ones as their
        // passed count (see TestStatistics).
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

    /** The stored test tree: the run tracker's suite (a loaded file carries only its counts, so no tests). */
    @Override
    public TestSuite getRoot() {
        return stats;
    }
}
