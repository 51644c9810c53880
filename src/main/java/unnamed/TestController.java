/*
 * Runs tests on connected runner clients from a single host thread. It keeps connected, idle and
 * busy client lists, and holds tests that no idle client can take as pending requests. It hands
 * each test to a client that contains it, updates observable counters and notifies listeners. Most
 * methods assert they are on the host thread; addClient, treeChanged and connectionClosed post
 * their work there when called from another thread. The first client to connect sets the
 * application info and creates options; finishing a test frees its client for the next pending
 * request.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TestController {
    /**
     * The host's main thread owns all of this controller's state; work arriving from other threads
     * is posted to it.
     */
    private final ThreadBoundRunner host;

    public TestController(ThreadBoundRunner host) {
        this.host = host;
    }

    public ThreadBoundRunner getHost() {
        return host;
    }


    public Listenable getRunningFlag() {
        return runningFlag;
    }

    public TestStatistics getRunTracker() {
        return clientStats;
    }

    public LabelValue getAppName() {
        return appName;
    }

    public LabelValue getAppVersion() {
        return appVersion;
    }

    public LabelValue getAppVendor() {
        return appVendor;
    }

    public LabelValue getAppBuild() {
        return appBuild;
    }

    public IntegerValue getRevision() {
        return revision;
    }

    public ApplicationInfo getApplicationInfo() {
        // Null until the first client connects or results are applied.
        assert Debug.checkTestClient(isOnHostThread());
        return applicationInfo;
    }

    public void setSettings(ReplyHandler settings) {
        assert Debug.checkTestClient(isOnHostThread());
        // Stored for clients that connect later, which receive it in connectClient, and pushed now
        // to every connected client.
        this.settings = settings;
        for (final TestRunnerConnection client : (Iterable<TestRunnerConnection>) clients)
            client.setReplyHandler(settings);
    }


    public void runFirstClient() {
        assert Debug.checkTestClient(isOnHostThread());
        // Only the first connected client's tree is refreshed; with no clients this does nothing.
        if (clients.getCount() > 0) {
            final TestRunnerConnection client = (TestRunnerConnection) clients.get(0);
            client.refreshTree();
        }
    }

    void onClientConnected(TestRunnerConnection client) {
        assert Debug.checkTestClient(isOnHostThread());
        // Adds the client's tests to the statistics and refreshes the total count.
        updateClientCapacity(client, true);
    }


    public void addClient(final TestRunnerConnection client) {
        assert Debug.checkTestClient(client != null);
        assert Debug.checkTestClient(client.getExecutor() == host);
        // Calls connectClient directly on the host thread and posts it otherwise, so the client
        // lists only change on that thread.
        if (host.isMainThread())
            connectClient(client);
        else
            host.postTask(() -> connectClient(client));
    }


    /**
     * The steps run in this order: take the results format, set up application info or options,
     * push flags, filters and the reply handler, register the client, then give it pending work or
     * mark it idle.
     */
    private void connectClient(TestRunnerConnection client) {
        assert Debug.checkTestClient(isOnHostThread());
        assert Debug.checkTestClient(client != null);
        assert Debug.checkTestClient(client.getExecutor() == host);
        assert Debug.checkTestClient(!clients.contains(client));
        // Only the first server client's data reader becomes the results format.
        if (client.isServer() && resultsFile == null) resultsFile = client.getDataReader();
        // firstRun is only ever cleared, so only the first client connected over this controller's
        // life sets the application info and builds options.
        if (firstRun) {
            firstRun = false;
            appName.setValue(client.getVersion());
            appVersion.setValue(client.getPlatform());
            appVendor.setValue(client.getArch());
            appBuild.setValue(client.getJavaVersion());
            revision.setValue(client.getProcessId());
            applicationInfo = new ApplicationInfo(
                    (String) appName.getValue(),
                    (String) appVersion.getValue(),
                    (String) appVendor.getValue(),
                    (String) appBuild.getValue(),
                    revision.getIntegerValue());
            Debug.TAG.info("Application to test: " + applicationInfo);

            // One boolean option field is created for each ServerEntry the first client reports.
            for (final TestEntry entry : (List<TestEntry>) client.getEntries()) {
                if (entry instanceof ServerEntry) {
                    final BooleanParameterField option = new BooleanParameterField((ServerEntry) entry);
                    option.owner = this;
                    options.add(option);
                }
            }
        } else {
            // Later clients receive the current value of each option created from the first
            // client.
            for (final TestOption option : (Iterable<TestOption>) options) {
                option.apply(client);
            }
        }
        // Each connecting client gets the current values of the five boolean options through these
        // paired setters.
        client.setVerbose(stopOnFailOption.getBoolValue());
        client.setTracing(regressionOption.getBoolValue());
        client.setPaused(skipOption.getBoolValue());
        client.setLogging(verboseOption.getBoolValue());
        client.setDebugMode(estimatedTimeOption.getBoolValue());

        // Every name currently enabled is sent as an active filter, so a late client matches
        // toggles made before it connected.
        for (final String name : (Set<String>) setOptions)
            client.sendFilter(name, true);
        client.setReplyHandler(settings);
        clients.add(client);
        client.setListener(this);
        clientCount.setIntegerValue(clients.size());
        updateClientCapacity(client, false);
        Debug.TAG.info(client.getLabel() + " connected (" + clients.size() + " total)");

        // A new client first takes the oldest pending request for a test it contains, and joins
        // the idle list only if there is none.
        final PendingRequest pending = findPendingForClient(client);
        if (pending == null) idleClients.add(client);
        else
            startTestOnClient(pending.test, client, pending);
    }

    private void updateClientCapacity(TestRunnerConnection client, boolean add) {
        // The add flag decides whether the client's tests are added to or removed from the
        // statistics; the total count always follows the statistics.
        clientStats.update(client.getRootNode(), add);
        totalCount.setIntegerValue(clientStats.count());
    }


    /**
     * Three outcomes. If no connected client contains the test, it is reset and recorded as failed
     * with "No test clients". If an idle client contains it, it starts now. Otherwise it waits as
     * a pending request. A second queue call for a test that is already pending only attaches its
     * completion to the existing request.
     */
    void queueTest(TestCase test, Completion completion) {
        assert Debug.checkTestClient(isOnHostThread());
        assert Debug.checkTestClient(test != null);
        assert Debug.checkTestClient(!test.isQueued());
        assert Debug.checkTestClient(!test.getSkipOption().getBoolValue());
        final TestRunnerConnection candidateClient = findClientFor(test);
        if (candidateClient == null) {
            test.reset();
            final String msg = "No test clients";
            reportTestResult(test, null, 0, msg);
            if (completion != null)
                completion.onError(msg);
            return;
        }
        final TestRunnerConnection client = findIdleClient(test);
        if (client != null) {
            startTestOnClient(test, client, completion);
            return;
        }
        final PendingRequest existingRequest = findPendingRequest(test);
        if (existingRequest == null) {
            pendingRequests.add(new PendingRequest(test, completion));
            enqueueTest(test);
            // enqueueTest increments queuedCount, and this line then sets it to the number of
            // pending requests.
            queuedCount.setIntegerValue(pendingRequests.size());
        } else {
            if (completion != null)
                existingRequest.addCompletion(completion);
        }
    }

    public void cancelAllClients() {
        // Has no host-thread assertion; every connected client, busy or idle, is asked to exit.
        for (final TestRunnerConnection client : (Iterable<TestRunnerConnection>) clients)
            client.requestExit();
    }

    private TestRunnerConnection findIdleClient(TestCase test) {
        assert Debug.checkTestClient(test != null);
        assert Debug.checkTestClient(isOnHostThread());
        // Returns the first idle client that contains the test and removes it from the idle list,
        // so it cannot be handed out twice.
        for (int i = 0; i < idleClients.size(); i++) {
            final TestRunnerConnection client = (TestRunnerConnection) idleClients.get(i);
            if (client.containsTest(test)) {
                idleClients.remove(i);
                return client;
            }
        }
        return null;
    }


    private TestRunnerConnection findClientFor(TestCase test) {
        assert Debug.checkTestClient(test != null);
        assert Debug.checkTestClient(isOnHostThread());
        // Searches all connected clients, busy or idle, and changes no list; it only tells whether
        // any client could ever run the test.
        for (int i = 0; i < clients.size(); i++) {
            final TestRunnerConnection client = (TestRunnerConnection) clients.get(i);
            if (client.containsTest(test)) return client;
        }
        return null;
    }


    public void cancelTests() {
        assert Debug.checkTestClient(isOnHostThread());
        // Only pending requests are failed here; running tests are left to their clients, which
        // are then asked to exit.
        failPendingTests(new StorageException("Tests canceled"));
        cancelAllClients();
    }


    private void failPendingTests(Exception e) {
        assert Debug.checkTestClient(isOnHostThread());
        // Every request gets the same exception; the list is then emptied and the queued count set
        // to zero.
        for (final PendingRequest request : (List<PendingRequest>) pendingRequests)
            request.fail(e);
        pendingRequests.clear();
        queuedCount.setIntegerValue(0);
    }

    private PendingRequest findPendingRequest(TestCase test) {

        for (final PendingRequest request : (List<PendingRequest>) pendingRequests) {
            // Matches by identity, so an equal but distinct TestCase object is not found.
            if (request.test == test) return request;
        }
        return null;
    }


    public IntegerValue getBusyCounter() {
        return totalCount;
    }

    public IntegerValue getRunningCounter() {
        return runningCount;
    }

    public IntegerValue getFailedCounter() {
        return queuedCount;
    }

    public IntegerValue getQueuedCounter() {
        return failedCount;
    }

    public IntegerValue getPassedCounter() {
        return passedCount;
    }

    /* Must run on the main thread! */


    protected void enqueueTest(TestCase test) {
        // Marks the test as queued, increments the count, and notifies listeners in the order they
        // were added.
        assert Debug.checkTestClient(isOnHostThread());
        assert Debug.checkTestClient(test != null);
        assert Debug.checkTestClient(queuedCount.getIntegerValue() >= 0);

        Debug.TAG.info("Test " + test.getName() + " queued for running");
        test.onQueued(this);
        queuedCount.setIntegerValue(queuedCount.getIntegerValue() + 1);

        for (final TestControllerListener listener : (List<TestControllerListener>) listeners) {
            listener.onTestQueued(test, this);
        }
    }


    private void startTestOnClient(
        final TestCase test, final TestRunnerConnection client, final Completion completion) {
        assert Debug.checkTestClient(isOnHostThread());
        assert Debug.checkTestClient(clients.contains(client));
        assert Debug.checkTestClient(!idleClients.contains(client));
        assert Debug.checkTestClient(!busyClients.contains(client));
        // The client is marked busy before the run starts, which runTestOnClient and
        // finishTestOnClient assert.
        busyClients.add(client);
        // The wall-clock start in milliseconds is handed to the callback that reports this run.
        final long startTime = System.currentTimeMillis();
        runTestOnClient(test, client);
        client.startTest(
            test,
            new TestRunCallback(this, startTime, test, client, completion));
    }


    protected void runTestOnClient(final TestCase test, final TestRunnerConnection client) {
        assert Debug.checkTestClient(isOnHostThread());
        assert Debug.checkTestClient(test != null);
        assert Debug.checkTestClient(client != null);
        assert Debug.checkTestClient(busyClients.contains(client));
        Debug.TAG.info("Running test " + test.getName() + " on " + client.getLabel());
        test.onStarted(client);
        runningFlag.setBoolValue(true);
        // runningCount and runningTests grow together here and shrink together in
        // finishTestOnClient.
        runningCount.setIntegerValue(runningCount.getIntegerValue() + 1);

        assert Debug.checkTestClient(!runningTests.contains(test));
        runningTests.add(test);
        for (final TestControllerListener listener : (List<TestControllerListener>) listeners) {
            listener.onTestStarted(test, client, this);
        }
    }


    protected void finishTestOnClient(
        TestCase test, TestRunnerConnection client, double time, String msg) {
        assert Debug.checkTestClient(isOnHostThread());
        assert Debug.checkTestClient(client != null);
        assert Debug.checkTestClient(test != null);
        assert Debug.checkTestClient(busyClients.contains(client));
        // Order matters: the client leaves the busy list and the result is recorded before
        // counters and listeners see the finished test.
        busyClients.remove(client);

        Debug.TAG.info("Test " + test.getName() + " finished on " + client.getLabel());
        reportTestResult(test, client, time, msg);
        runningCount.setIntegerValue(runningCount.getIntegerValue() - 1);
        assert Debug.checkTestClient(runningTests.contains(test));
        runningTests.remove(test);
        // The flag drops to false only when the last running test finishes.
        runningFlag.setBoolValue(runningCount.getIntegerValue() > 0);
        passedCount.setIntegerValue(clientStats.getPassedCount());
        failedCount.setIntegerValue(clientStats.getFailedCount());

        for (final TestControllerListener listener : (List<TestControllerListener>) listeners) {
            listener.onTestFinished(test, client, this);
        }

        // Counts pending requests only; tests still running are reported separately below.
        final int remaining = pendingRequests.size();
        Debug.TAG.info(
            remaining + " tests remaining "
                + failedCount.getIntegerValue() + " passed "
                + passedCount.getIntegerValue() + " failed");
        // With nothing pending but tests still running, the log lists each test still awaited.
        if (remaining == 0 && !runningTests.isEmpty()) {
            final StringBuilder buffer = new StringBuilder(
                "Still waiting for " + runningTests.size() + " tests to complete: \n");

            for (TestCase awaiting : (Iterable<TestCase>) runningTests) {
                buffer.append(awaiting.getName());
                buffer.append('\n');
            }
            Debug.TAG.info(buffer);
        }

        assert Debug.checkTestClient(!idleClients.contains(client));
        // A test that ended in a crash or a hang (its result) ended its client's connection too: the
        // client is removed before another test is handed to it.
        if (test.hasResult()) disconnectClient(client);
        // A client removed above, or earlier by a lost connection, takes no further work.
        if (!clients.contains(client)) return;
        // Otherwise the client takes the oldest pending request it can run, or goes back to idle.
        final PendingRequest request = findPendingForClient(client);
        if (request == null) idleClients.add(client);
        else
            startTestOnClient(request.test, client, request);
    }


    protected void reportTestResult(TestCase test, TestRunnerConnection client, double time, String msg) {
        assert Debug.checkTestClient(isOnHostThread());
        assert Debug.checkTestClient(test != null);
        // The client is null and the time 0 when queueTest found no client able to run the test.
        test.recordResult(client, time, msg);
    }


    public boolean isOnHostThread() {
        return host.isMainThread();
    }


    public void addListener(TestControllerListener listener) {
        assert Debug.checkTestClient(isOnHostThread());
        assert Debug.checkTestClient(listener != null);
        assert Debug.checkTestClient(!listeners.contains(listener));
        listeners.add(listener);
    }


    public void removeListener(TestControllerListener listener) {
        assert Debug.checkTestClient(isOnHostThread());
        assert Debug.checkTestClient(listener != null);
        assert Debug.checkTestClient(listeners.contains(listener));
        listeners.remove(listener);
    }


    public void loadResults(File file) throws IOException {
        assert Debug.checkTestClient(isOnHostThread());
        // Uses the first server client's format when one is known, and a default ResultsFormat
        // otherwise.
        final ResultsFormat format = resultsFile != null ? resultsFile : new ResultsFormat();
        applyResults(TestResultsSnapshot.load(file, format));
    }

    public void applyResults(TestResultsSnapshot results) {
        assert Debug.checkTestClient(isOnHostThread());
        // Replaces the application info and statistics with the snapshot's, then refreshes every
        // field and counter shown.
        applicationInfo = results.getApplicationInfo();
        appName.setValue(applicationInfo.getName());
        appVersion.setValue(applicationInfo.getVersion());
        appVendor.setValue(applicationInfo.getVendor());
        appBuild.setValue(applicationInfo.getBuild());
        revision.setIntegerValue(applicationInfo.getRevision());
        clientStats.load(results.getStats());
        totalCount.setIntegerValue(clientStats.count());
        failedCount.setIntegerValue(clientStats.getFailedCount());
        passedCount.setIntegerValue(clientStats.getPassedCount());
    }


    public void loadRegressionResults(File file) throws IOException {
        assert Debug.checkTestClient(isOnHostThread());
        // Needs the current application info, which only a connected client or applied results
        // provide.
        if (applicationInfo == null)
            throw new IOException("Cannot load previous test results file before current application info is known");
        final ResultsFormat format = resultsFile != null ? resultsFile : new ResultsFormat();
        final TestResultsSnapshot results = TestResultsSnapshot.load(file, format);
        final int prevVersion = results.getApplicationInfo().getRevision();
        final int currentVersion = applicationInfo.getRevision();
        assert Debug.checkTestClient(prevVersion > 0 && currentVersion > 0);
        // The previous revision must be strictly lower: previous 41 with current 42 is accepted,
        // while 42 with 42 is rejected.
        if (prevVersion >= currentVersion)
            throw new IOException(
                "Will not use previous test results for regression testing because it is not for an earlier revision "
                    + "(previous revision is " + prevVersion + " and current revision is " + currentVersion);
        // The snapshot is kept for regression comparison only; unlike applyResults, it does not
        // change counters or statistics.
        setResultsFile(results);
    }

    public void saveResults(File file) throws IOException {
        assert Debug.checkTestClient(isOnHostThread());
        assert Debug.checkTestClient(file != null);
        getResultsWriter().save(file, resultsFile == null ? new ResultsFormat() : resultsFile);
    }


    public TestResultsSnapshot getResultsWriter() {
        // Builds a new snapshot from this controller's current state on each call.
        return new TestResultsSnapshot(this);
    }


    void scheduleDisconnect(TestRunnerConnection client) {
        assert Debug.checkTestClient(client != null);
        assert Debug.checkTestClient(!isOnHostThread());
        // Only for calls from off the host thread; the removal itself runs later on the host.
        host.postTask(() -> disconnectClient(client));
    }

    void disconnectClient(TestRunnerConnection client) {
        assert Debug.checkTestClient(isOnHostThread());

        // A second call for the same client returns here, so connectionClosed and
        // finishTestOnClient may both remove it.
        if (!clients.contains(client)) return;
        assert Debug.checkTestClient(clients.contains(client));
        clients.remove(client);
        clientCount.setIntegerValue(clients.size());
        // The client is dropped from the idle and busy lists as well, keeping both lists within
        // the connected list.
        idleClients.remove(client);
        busyClients.remove(client);

        for (final TestControllerListener listener : (List<TestControllerListener>) listeners) {
            listener.onClientRemoved(client, this);
        }

        // With no clients left nothing could run the pending tests, so they are all failed.
        if (clients.isEmpty()) {
            final String msg = "Communication lost with all test servers";
            Debug.TAG.warn(msg);
            failPendingTests(new Exception(msg));
        }
    }


    public MessageList getOptions() {
        assert Debug.checkTestClient(isOnHostThread());
        return options;
    }

    public TestOption findOption(String name) {
        assert Debug.checkTestClient(isOnHostThread());
        for (final TestOption option : (Iterable<TestOption>) options) {
            // Returns the first option whose name matches exactly, or null.
            if (option.getName().equals(name)) {
                return option;
            }
        }
        return null;
    }

    public void setOptionValue(String optionName, String value) throws ValueParseException {
        assert Debug.checkTestClient(isOnHostThread());
        final TestOption option = findOption(optionName);
        if (option == null)
            throw new ValueParseException(0, "No option with name " + optionName);
        option.setFromString(value);
    }


    public MessageList getClients() {
        assert Debug.checkTestClient(isOnHostThread());
        return clients;
    }

    public IntegerValue getClientCounter() {
        return clientCount;
    }

    /**
     * Package-visible list of every connected client. idleClients and busyClients hold connected
     * clients, and startTestOnClient asserts that a client is in neither before it runs a test.
     */
    final ObservableList clients = new ObservableList();
    private final ObservableList idleClients = new ObservableList();
    private final ObservableList busyClients = new ObservableList();

    private PendingRequest findPendingForClient(TestRunnerConnection client) {
        assert Debug.checkTestClient(client != null);
        assert Debug.checkTestClient(isOnHostThread());
        // Scans in queue order, so the oldest request this client can run is taken; it is removed
        // and queuedCount is updated.
        for (int i = 0; i < pendingRequests.size(); i++) {
            final PendingRequest request = (PendingRequest) pendingRequests.get(i);
            if (client.containsTest(request.test)) {
                pendingRequests.remove(i);
                queuedCount.setIntegerValue(pendingRequests.size());
                return request;
            }
        }
        return null;
    }

    public Listenable getEstimatedTimeOption() {
        return regressionOption;
    }


    public Listenable getSkipOption() {
        return skipOption;
    }

    public Listenable getVerboseOption() {
        return verboseOption;
    }


    public boolean isSetOption(String name) {
        return setOptions.contains(name);
    }

    public void setOptionFlag(String name, boolean value) {
        // Does nothing if the flag is unchanged; otherwise the change is sent to every connected
        // client. It has no host-thread assertion.
        if (value == isSetOption(name)) return;
        if (value) {
            setOptions.add(name);
        } else {
            setOptions.remove(name);
        }
        for (final TestRunnerConnection client : (Iterable<TestRunnerConnection>) clients) {
            client.sendFilter(name, value);
        }
    }


    public Listenable getRegressionOption() {
        return stopOnFailOption;
    }

    public TestResultsSnapshot getResultsFile() {
        return resultsSnapshot;
    }

    public void setResultsFile(TestResultsSnapshot resultsFile) {
        this.resultsSnapshot = resultsFile;
    }

    public Listenable getStopOnFailOption() {
        return estimatedTimeOption;
    }

    public double getTimeout() {
        return timeoutSeconds;
    }

    public void setTimeout(double timeout) {
        this.timeoutSeconds = timeout;
    }


    /**
     * The application fields start as empty strings and revision 0 until the first client connects
     * or results are applied.
     */
    private final LabelValue appName = new SvgIcon("");
    private final LabelValue appVersion = new SvgIcon("");
    private final LabelValue appVendor = new SvgIcon("");
    private final LabelValue appBuild = new SvgIcon("");
    private final IntegerValue revision = new IntegerSetting(0);

    private final TestStatistics clientStats = new TestStatistics(this);


    /**
     * Waiting requests in arrival order, with at most one per test because queueTest merges
     * repeats.
     */
    private final List pendingRequests = new ArrayList<>();
    private final BooleanSetting2 runningFlag = new BooleanSetting2(false);
    private final IntegerSetting runningCount = new IntegerSetting(0);
    private final ObservableList runningTests = new ObservableList();
    private final IntegerSetting queuedCount = new IntegerSetting(0);
    private final IntegerSetting passedCount = new IntegerSetting(0);
    private final IntegerSetting failedCount = new IntegerSetting(0);
    private final IntegerSetting totalCount = new IntegerSetting(0);
    private final IntegerSetting clientCount = new IntegerSetting(0);
    /**
     * Listeners are notified in the order they were added.
     */
    private final List listeners = new ArrayList(3);
    private ReplyHandler settings;
    /**
     * Null until a server client connects; while null, loading and saving use a default
     * ResultsFormat.
     */
    private ResultsFormat resultsFile;
    private boolean firstRun = true;
    private ObservableList options = new ObservableList();
    private Listenable regressionOption = new RegressionOption(this, false);
    private Listenable skipOption = new SkipOption(this, false);

    private Listenable verboseOption = new ListenerBoolParameter(this, false);
    /**
     * Names of enabled filters; isBreakEnabled and setBreakEnabled use the same set.
     */
    private final Set setOptions = new HashSet();
    private BooleanSetting2 stopOnFailOption = new PropagatingBoolValue(this, RuntimeDefaults.stopOnFailDefault());
    private Listenable estimatedTimeOption = new EstimatedTimeOption(this, false);
    private TestResultsSnapshot resultsSnapshot;
    private ApplicationInfo applicationInfo;
    /**
     * Defaults to 300 seconds; this class only stores the value.
     */
    private double timeoutSeconds = 300.0;

    static {
        // Runs once when the class is initialized, before any controller exists.
        FileKinds.register(TestResultsFileKind.get());
    }

    /**
     * A client's test tree arrived or changed; its tests are counted on the host thread. A client
     * that has already gone is ignored.
     */
    void treeChanged(final TestRunnerConnection client) {
        if (isOnHostThread()) {
            // The re-posted call checks again on the host thread, so a client removed in the
            // meantime is skipped.
            if (clients.contains(client)) onClientConnected(client);
        } else {
            host.postTask(() -> treeChanged(client));
        }
    }

    /**
     * A client's running test timed out; the connection closes its socket afterwards, which
     * removes the client through connectionClosed.
     */
    void testHung(final TestRunnerConnection client) {
        Debug.TAG.warn(client.getLabel() + " appears to have hung");
    }

    /** The connection to a client closed; the client is removed on the host thread. */
    void connectionClosed(final TestRunnerConnection client) {
        if (isOnHostThread()) disconnectClient(client);
        else scheduleDisconnect(client);
    }


    /** Whether the clients break in the debugger when the assertion with the key happens. */
    public boolean isBreakEnabled(String key) {
        // A break key and a filter name are the same entry, so enabling one enables the other.
        return isSetOption(key);
    }

    /** Sets whether the clients break in the debugger when the assertion with the key happens. */
    public void setBreakEnabled(String key, boolean enabled) {
        setOptionFlag(key, enabled);
    }
}
