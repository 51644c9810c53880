package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * The log of a test run: each message a client reports is written to the report files the client
 * named when it connected, the first with every message and the second with the failures only.
 */
public final class TestLog {

    public static final FeatureToggles LOG = FeatureToggles.of("test-runner");

    private static TestLog current;

    private final PrintWriter all;
    private final PrintWriter failures;

    private TestLog(File allFile, File failuresFile) throws IOException {
        this.all = new PrintWriter(new FileWriter(allFile, true), true);
        try {
            this.failures = new PrintWriter(new FileWriter(failuresFile, true), true);
        } catch (IOException e) {
            this.all.close();
            throw e;
        }
    }

    /**
     * Starts logging to the two files; a log already open is closed first. A failure to open is
     * logged and leaves no log open.
     */
    public static synchronized void open(File allFile, File failuresFile) {
        if (current != null)
            current.close();
        try {
            current = new TestLog(allFile, failuresFile);
        } catch (IOException e) {
            LOG.error("Could not open test log files " + allFile + " and " + failuresFile, e);
            current = null;
        }
    }

    /**
     * The open log, or null.
     */
    public static synchronized TestLog current() {
        return current;
    }

    public synchronized void log(TestMessage message) {
        final String line = message.getSeverity() + ": " + message.getMessage();
        all.println(line);
        if (message.getSeverity() == Severity.ERROR || message.getSeverity() == Severity.WARNING)
            failures.println(line);
    }

    private void close() {
        all.close();
        failures.close();
    }
}
