/*
 * Runs a test tree, or one test picked by name, against application clients that connect through
 * the registry. It then prints the results and writes them to optional files. One client connects
 * first, and large runs also connect extra clients in parallel before testing starts. After the
 * run it writes summaries and an optional XML report, and on full runs it may refresh the baseline
 * results file used for regression checks. The finally block writes placeholder summaries for any
 * requested summary files that were not written, waits for extra clients and shuts the registry
 * down.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class TestRunner {

    /**
     * Runs the tests and returns whether all of them passed.
     */
    public static boolean runTests(ConnectionRegistry connectionRegistry, TestRunnerOptions options) {
        // The timer thread must be running before the controller that uses it is built.
        final TimerThread timerThread = new TimerThread();
        timerThread.start();
        final TestController testController = new TestController(timerThread);
        final ResultCollector collector = new ResultCollector(testController);
        final String testToRun = options.getTestFilter();
        final int numParallelTests = options.getStartupDelay();
        final double testTimeout = options.getTimeout();
        final double testDelay = options.getStartupDelayValue();
        final double dsoStartupDelay = options.getMaxTestRunTime();
        final File xmlReportFile = options.getXmlReportFile();
        final File currentTestResultsFile = options.getPrevTestResultsFile();
        final File summaryReportFile = options.getSummaryFile();
        final File newTestResultsFile = options.getTestResultsFile();
        final File previousTestResultsFile = options.getShortSummaryFile();
        // Stays null unless loading the previous results fails; it then becomes the summary
        // header.
        String errorText = null;
        testController.setTimeout(testDelay);
        if (previousTestResultsFile != null) {
            TestLog.LOG.info("Using " + previousTestResultsFile.getPath() + " as previous tests results file");
            if (!previousTestResultsFile.isFile()) {
                TestLog.LOG.warn("Previous test results file not present " + previousTestResultsFile.getPath());
            }
        }
        collector.setAssertionConfig(options.getAssertionConfig());
        // Stays false after any exception, an unknown test name or a missing target.
        boolean result = false;
        TestLog.LOG.info("Using " + numParallelTests + " processes to run tests");
        // These flags tell the finally block which summary files still need a placeholder.
        boolean summaryWritten = false;
        boolean shortSummaryWritten = false;
        // Non-null only when extra clients were started, so the finally block waits only when
        // there are futures.
        List<Future> processWaiters = null;
        try {
            try {
                // Blocks until the first client is accepted; an IOException here skips every test,
                // and the finally block then writes placeholders.
                connectClient(testController, connectionRegistry);
                boolean runAllTests = false;
                TestTarget testTarget = null;
                // A null or empty filter, or "all", runs the whole tree and allows the baseline to
                // be updated.
                if (testToRun != null && !testToRun.isEmpty() && !testToRun.equals("all")) {
                    testTarget = collector.getRoot().findTest(testToRun);
                    // An unknown name leaves testTarget null, so nothing runs and the method
                    // returns false.
                    if (testTarget == null) {
                        TestLog.LOG.error("Could not find test to run " + testToRun);
                    }
                } else {
                    testTarget = collector.getRoot();
                    runAllTests = true;
                }
                if (testTarget != null) {
                    if (previousTestResultsFile != null && previousTestResultsFile.isFile()) {
                        // A failed load is not fatal; tests still run, and the error text goes
                        // into the summary header.
                        try {
                            collector.loadResults(previousTestResultsFile);
                            TestLog.LOG.info("Successfully loaded previous test results " + previousTestResultsFile.getPath() + " for regression reporting");
                        } catch (IOException e) {
                            TestLog.LOG.error("Could not load previous results file for regression detection!", e);
                            errorText = "Could not load previous results file for regression detection! : " + ErrorText.format(e);
                        }
                    }
                    // Options are handed to the collector before any extra client connects or any
                    // test runs.
                    for (Map.Entry<String, String> option : ((Map<String, String>) options.getOptions()).entrySet()) {
                        collector.setOptionValue(option.getKey(), option.getValue());
                    }
                    // Extra clients are capped by tests beyond ten and by the parallel count minus
                    // one; for example, 25 tests and 4 processes give min(15, 3) = 3, and 8 tests
                    // give min(-2, 3), which is clamped to 0.
                    final int numAdditionalClients = Math.max(Math.min(testTarget.getTestCount() - 10, numParallelTests - 1), 0);
                    if (numAdditionalClients > 0) {
                        TestLog.LOG.info("Starting " + numAdditionalClients + " additional test clients");
                        processWaiters = new ArrayList<>(numAdditionalClients);
                        for (int i = 0; i < numAdditionalClients; i++) {
                            final Future f = startClientAsync(testController, connectionRegistry);
                            processWaiters.add(f);
                        }
                        // Waits until every extra client has connected or failed; failures are
                        // only logged.
                        awaitClients(processWaiters);
                        TestLog.LOG.info("All test clients started and ready");
                    }
                    if (dsoStartupDelay > 0) {
                        TestLog.LOG.info("Waiting for startup delay of " + dsoStartupDelay + " seconds");
                        // The delay is in seconds; for example, 1.5 becomes 1500 milliseconds.
                        Thread.sleep((long) (dsoStartupDelay * 1000));
                        TestLog.LOG.info("Startup delay finished");
                    }
                    final TestNode rootNode = (TestNode) testTarget.getNode();
                    // Prints the planned test list on the controller host's thread and waits for
                    // it to finish.
                    testController.getHost().runAndWait(() -> printTestList(rootNode));
                    // Timeouts and other failures are caught here, so the partial results are
                    // still reported.
                    try {
                        testTarget.run(testTimeout);
                    } catch (TestTimeoutException e) {
                        TestLog.LOG.error("Timeout when running test", e);
                    } catch (Exception e) {
                        TestLog.LOG.error("Error while running test", e);
                    }
                    TestLog.LOG.info("Finished running tests");
                    final StackTraceDeobfuscator deobfuscator = StackTraceDeobfuscator.getInstance();
                    if (deobfuscator != null) {
                        deobfuscator.flush();
                    }
                    TestLog.LOG.info("Finished deobfuscating stack traces");
                    final TestSummary testResult = testTarget.getResult();
                    // Runs in all cases, so a failed baseline load shows at the top of every
                    // summary.
                    testResult.setHeader(errorText);
                    result = testResult.allPassed();
                    // Flushed but not closed, because closing the writer would also close
                    // System.out.
                    final PrintWriter writer = new PrintWriter(System.out);
                    testResult.printSummary(writer, EnumSet.allOf(SummarySection.class));
                    writer.flush();
                    if (currentTestResultsFile != null) {
                        // This file gets every summary section.
                        testResult.writeSummary(currentTestResultsFile, EnumSet.allOf(SummarySection.class));
                        summaryWritten = true;
                    }
                    if (summaryReportFile != null) {
                        // This file gets the summary without the optional sections.
                        testResult.writeSummary(summaryReportFile, EnumSet.noneOf(SummarySection.class));
                        shortSummaryWritten = true;
                    }
                    if(xmlReportFile != null) {
                        try {
                            testTarget.writeXmlReport(xmlReportFile);
                        } catch (IOException e) {
                            // A failed XML report is only logged; saving results below still goes
                            // ahead.
                            TestLog.LOG.error("Error writing JUnit XML report", e);
                        }
                    }
                    // The baseline is replaced only after a full run that shouldUpdateResults
                    // approves.
                    if (previousTestResultsFile != null && runAllTests && shouldUpdateResults(previousTestResultsFile, testResult)) {
                        TestLog.LOG.info("Updating previous test results file for future regression testing");
                        collector.saveResults(previousTestResultsFile);
                    }
                    if (newTestResultsFile != null) {
                        collector.saveResults(newTestResultsFile);
                    }
                }
            } catch (Exception e) {
                // Any exception that reached this point leaves result false, and the summary flags
                // show which files still need a placeholder.
                TestLog.LOG.error("Error running tests", e);
            }
        } finally {
            // Placeholders make sure requested summary files exist even when no tests ran.
            if (currentTestResultsFile != null && !summaryWritten) {
                try {
                    writeErrorSummary(currentTestResultsFile);
                } catch (IOException e) {
                    TestLog.LOG.error("Could not write error summary", e);
                }
            }
            if (summaryReportFile != null && !shortSummaryWritten) {
                try {
                    writeErrorSummary(summaryReportFile);
                } catch (IOException e) {
                    TestLog.LOG.error("Could not write error summary", e);
                }
            }
            if (processWaiters != null) {
                // Futures already awaited above return at once; this covers the case where the try
                // block left early.
                awaitClients(processWaiters);
            }
            // Runs last, after every client wait has finished.
            connectionRegistry.shutdown();
        }
        return result;
    }

    private static void printTestList(TestNode rootNode) {
        final StringBuilder sb = new StringBuilder(2000);
        rootNode.forEachTest(t -> {
            sb.append(t.getPath());
            sb.append('\n');
        });
        TestLog.LOG.info("The following tests will be run:\n" + sb + "\nTotal test count: " + rootNode.countTotal());
    }

    private static void awaitClients(List<Future> processWaiters) {
        for (Future f : processWaiters) {
            try {
                f.get();
            } catch (InterruptedException | ExecutionException e) {
                TestLog.LOG.error("Error waiting for additional client", e);
            }
        }
    }

    /**
     * Blocks the update on any branch other than dev or releases, and whenever some tests did not
     * run. A missing file is always written. Otherwise the baseline must exist and be from the
     * same build or an older one, and there must be no regressions and no increase in assertions
     * at any level.
     */
    private static boolean shouldUpdateResults(File previousResultsFile, TestSummary testResult) {
        if (!isDevOrReleases(testResult.getApplicationInfo().getBranch())) {
            return false;
        }
        if (!testResult.getNotRunTests().isEmpty()) {
            return false;
        }
        if (!previousResultsFile.isFile()) {
            return true;
        }
        if (testResult.getBaseline() == null || testResult.getApplicationInfo().getBuild() < testResult.getBaseline().getBuild()) {
            return false;
        }
        if (!testResult.getRegressions().isEmpty()) {
            return false;
        }
        if (hasRegressions(testResult)) {
            return false;
        }
        return true;
    }

    /**
     * Compares assertion counts level by level; for example, 2 new ERROR assertions against 1
     * fixed one counts as a regression, even if other levels improved.
     */
    private static boolean hasRegressions(TestSummary testResult) {
        final List<Assertion> newAssertions = testResult.getNewAssertions();
        final List<Assertion> fixedAssertions = testResult.getFixedAssertions();
        for (LogLevel logLevel : LogLevel.values()) {
            final int newAssertionCount = countBySeverity(newAssertions, logLevel);
            final int fixedAssertionCount = countBySeverity(fixedAssertions, logLevel);
            if (newAssertionCount > fixedAssertionCount) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 for an empty collection.
     */
    private static int countBySeverity(Collection<Assertion> findings, LogLevel logLevel) {
        int result = 0;
        for (Assertion f : findings) {
            final Assertion assertion = f;
            if (assertion.getLevel() == logLevel) {
                result++;
            }
        }
        return result;
    }

    /**
     * The branch must match exactly, including case.
     */
    private static boolean isDevOrReleases(String branch) {
        return branch.equals("dev") || branch.equals("releases");
    }

    /**
     * Runs on the common fork-join pool. An IOException is logged inside the task, so its future
     * still completes normally; only unchecked exceptions reach awaitClients as an
     * ExecutionException.
     */
    private static Future startClientAsync(TestController testController, ConnectionRegistry connectionRegistry) {
        return CompletableFuture.runAsync(() -> {
            try {
                connectClient(testController, connectionRegistry);
            } catch (IOException e) {
                TestLog.LOG.error("Error starting additional test server process", e);
            }
        });
    }

    /**
     * Registers the connection with the controller only after it is accepted.
     */
    private static void connectClient(TestController testController, ConnectionRegistry registry) throws IOException {
        final TestRunnerConnection connection = openConnection(registry, testController.getHost());
        TestLog.LOG.info("Established connection with application to test");
        testController.addClient(connection);
    }

    /**
     * Creates missing parent directories first; a bare file name has no parent and is written in
     * the working directory.
     */
    private static void writeErrorSummary(File summaryFile) throws IOException {
        final File targetDir = summaryFile.getParentFile();
        if (targetDir != null) {
            targetDir.mkdirs();
        }
        // Writes UTF-8 and closes the stream in finally, even when the write throws.
        final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(summaryFile)), "UTF8");
        try {
            outputStreamWriter.write("Was not able to run any tests - check logs and stdout/stderr");
        } finally {
            outputStreamWriter.close();
        }
    }

    /**
     * Logs the failure and rethrows it, so callers still see the IOException.
     */
    private static TestRunnerConnection openConnection(ConnectionRegistry connectionRegistry, ThreadBoundRunner taskRunner) throws IOException {
        try {
            final TestRunnerConnection connection = connectionRegistry.acceptClient(taskRunner);
            TestLog.LOG.info("Established connection with test server");
            return connection;
        } catch (IOException e) {
            TestLog.LOG.error("Error establishing connection with test server", e);
            throw e;
        }
    }
}
