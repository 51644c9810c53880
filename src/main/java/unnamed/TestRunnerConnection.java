/*
 * Client end of a socket link to a test runner process. The constructor performs the handshake and
 * reads the peer's details, entries and test tree. Afterwards each queued command is written on a
 * dedicated sender thread under a lock on the output stream. Test runs are tracked one at a time
 * through currentTest, an optional timeout timer and completion callbacks on the executor thread.
 * A TestController listener hears of tree changes, hung tests and the connection closing.
 */
package unnamed;

import static unnamed.TestClientChecks.checkTestClient;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class TestRunnerConnection {

    /**
     * One daemon timer shared by all connections for test timeouts; as a daemon it does not keep
     * the JVM alive.
     */
    private static final Timer timer = new Timer(true);
    private final String label;
    private final String version;
    private final String platform;
    private final String arch;
    private final String javaVersion;
    private final int processId;
    private final ThreadBoundRunner executor;
    final ByteOrderDataOutput out;
    final BinaryReader binaryReader;
    private final Socket socket;
    /**
     * Single thread that performs the queued requests in posting order.
     */
    private final RequestSenderThread sender = new RequestSenderThread("Test client request sender");
    /**
     * Guards the close notification so the listener is told of it once.
     */
    private boolean closed;
    private TestController listener;
    private CheckPointHandler replyHandler;
    private final boolean server;
    private TestGroup rootNode;
    /**
     * Slash-separated paths of every node in the current tree, with the empty string for the root;
     * rebuilt whenever the root changes.
     */
    private final Set knownPaths = new HashSet();
    private final TestDataReader dataReader;
    private final List entries = new ArrayList(3);
    /**
     * Timeout task of the running test, or null when none is scheduled.
     */
    TimerTask pendingTimeout;
    private TestCase currentTest;

    /**
     * A null host makes this a server-side connection, and java.net.Socket then connects to the
     * loopback address. If setup fails, the socket is closed and the original exception rethrown.
     */
    public static TestRunnerConnection connect(ThreadBoundRunner executor, String host, int port, String label)
            throws IOException {
        Socket socket = new Socket(host, port);
        try {
            socket.setTcpNoDelay(true);
            return create(executor, socket, host == null, label);
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException e1) {
            }
            throw e;
        }
    }

    public static TestRunnerConnection create(ThreadBoundRunner executor, Socket socket, boolean server, String label)
            throws IOException {
        return new TestRunnerConnection(executor, socket, server, label);
    }

    public static TestRunnerConnection connectTo(ThreadBoundRunner executor, int port, String label)
            throws IOException {
        return connect(executor, null, port, label);
    }

    protected TestRunnerConnection(ThreadBoundRunner executor, Socket socket, boolean server, String label)
            throws IOException {
        SocketConfig.configure(socket, "test-runner", "test-runner");
        this.executor = executor;
        this.server = server;
        this.socket = socket;
        this.label = label;
        binaryReader = BinaryReader.wrap(new BufferedInputStream(socket.getInputStream()));
        out = ByteOrderDataOutput
            .create(new BufferedOutputStream(socket.getOutputStream()));
        // Sends the number and flushes, then reads the reply in a fixed order: version, platform,
        // architecture, Java version, process id, entry count and entries, an optional pair of log
        // file paths, and the test tree. The same number is handed to TestMessage.read.
        out.writeInt(14);
        out.flush();
        version = binaryReader.readString();
        platform = binaryReader.readString();
        arch = binaryReader.readString();
        javaVersion = binaryReader.readString();
        processId = binaryReader.readInt();
        int numEntries = binaryReader.readInt();
        for (int i = 0; i < numEntries; i++) {
            ServerEntry entry = ServerEntry.read(binaryReader);

            entries.add(entry);
        }
        if (binaryReader.readBoolean()) {
            File allFile = new File(binaryReader.readString());
            File failuresFile = new File(binaryReader.readString());
            // The log file paths are always read to keep the stream aligned, but only a
            // server-side connection opens the test log with them.
            if (server) {
                assert checkTestClient(allFile != null && allFile.isFile());
                assert checkTestClient(failuresFile != null && failuresFile.isFile());
                TestLog.open(allFile, failuresFile);
            }
        }
        dataReader = new TestDataReader(binaryReader);
        // The root gets an empty label and the empty path.
        rootNode = readNode("");
        collectPaths(rootNode, "");

        // Started last, so no request can be written before the handshake has been read.
        sender.start();
    }

    public String getLabel() {
        return label;
    }

    public String getVersion() {
        return version;
    }

    public String getPlatform() {
        return platform;
    }

    public String getArch() {
        return arch;
    }

    public String getJavaVersion() {
        return javaVersion;
    }

    public int getProcessId() {
        return processId;
    }

    @Override
    public String toString() {
        return label;
    }

    public void refreshTree() {
        enqueueRequest(new RefreshTreeRequest(this));
    }

    /**
     * Replaces the tree and rebuilds the known paths before notifying; the listener must already
     * be set.
     */
    void setRootNode(TestGroup newRootNode) {
        rootNode = newRootNode;
        knownPaths.clear();
        collectPaths(rootNode, "");
        listener.treeChanged(this);
    }

    /**
     * Records the path, then recurses into groups with the child's name appended after a slash; a
     * root holding group a with leaf b yields "", "a" and "a/b".
     */
    private void collectPaths(TestTreeNode node, String path) {
        knownPaths.add(path);
        if (node instanceof TestGroup) {
            TestGroup group = (TestGroup) node;
            for (TestTreeNode child : (List<TestTreeNode>) group.getChildren()) {
                collectPaths(child, path.isEmpty() ? child.getName() : path + "/" + child.getName());
            }
        }
    }

    public boolean isServer() {
        return server;
    }

    public ThreadBoundRunner getExecutor() {
        return executor;
    }

    public void setReplyHandler(CheckPointHandler replyHandler) {
        this.replyHandler = replyHandler;
    }

    public TestDataReader getDataReader() {
        return dataReader;
    }

    public List getEntries() {
        return entries;
    }

    public TestGroup getRootNode() {
        return rootNode;
    }

    public boolean containsTest(TestNode test) {
        return isKnownPath(test.getPath());
    }

    public boolean isKnownPath(String path) {
        return knownPaths.contains(path);
    }

    /**
     * Reads a group recursively: message count and messages, then child count (negative throws),
     * then for each child its label and a group flag followed by either a nested group or a leaf.
     */
    TestGroup readNode(String label) throws IOException {
        TestGroup node = new TestGroup(label);
        int numMessages = binaryReader.readInt();
        for (int i = 0; i < numMessages; i++) {
            TestMessage child = readMessage();
            node.addMessage(child);
        }

        int numChildren = binaryReader.readInt();
        if (numChildren < 0) {
            throw new IOException("Got invalid node child count " + numChildren);
        }
        for (int i = 0; i < numChildren; i++) {
            String itemLabel = binaryReader.readString();
            boolean isGroup = binaryReader.readBoolean();
            if (isGroup) {
                TestGroup child = readNode(itemLabel);
                node.addChild(child);
            } else {
                TestLeaf child = readLeaf(itemLabel);
                node.addChild(child);
            }
        }
        return node;
    }

    /**
     * Leaf layout on the wire: a double value, then the variable-length flag.
     */
    private TestLeaf readLeaf(String label) throws IOException {
        double value = binaryReader.readDouble();
        boolean variableLength = binaryReader.readBoolean();
        return new TestLeaf(label, value, variableLength);
    }

    public boolean isClosed() {
        return closed;
    }

    public void sendOption(final String option, final boolean selected) {
        // Callers stay on the executor thread; the bytes are written later on the sender thread.
        assert checkTestClient(isExecutorThread());
        enqueueRequest(() -> writeOption(option, selected));
    }

    private void writeOption(String option, boolean selected)
            throws IOException {
        assert checkTestClient(isSenderThread());
        out.writeByte((byte) 5);
        out.writeString(option);
        out.writeBoolean(selected);
    }

    public void startTest(TestCase test, Completion completion) {
        assert checkTestClient(isExecutorThread());
        assert checkTestClient(test != null);
        // Only one test may run at a time.
        assert checkTestClient(pendingTimeout == null);
        assert checkTestClient(currentTest == null);
        String path = test.getPath();
        double timeout = test.getTimeout();
        // The timeout is in seconds and scheduled in milliseconds, so 2.5 becomes 2500; zero or a
        // negative timeout schedules nothing.
        if (timeout > 0) {
            pendingTimeout = new TestTimeoutTask(this, test,
                completion, timeout);
            timer.schedule(pendingTimeout, (int) (timeout * 1000));
        }
        // currentTest is set before the request is queued, so replies and the timeout task find
        // it.
        currentTest = test;
        enqueueRequest(new ClientRunRequest(this, path, test, completion));
    }

    /**
     * This and the three outcome methods below act only while the test is still current; once a
     * timeout has cleared it, a late finish, failure or result is ignored.
     */
    void finishTest(TestCase test, Completion completion) {
        assert checkTestClient(isExecutorThread());
        assert checkTestClient(currentTest != null ? currentTest == test : true);
        if (currentTest == test) {
            clearCurrentTest(test);
            if (completion != null) {
                completion.done();
            }
        }
    }

    void failTest(TestCase test, TestMessage error,
                          Completion completion) {
        assert checkTestClient(isExecutorThread());
        assert checkTestClient(error != null);
        assert checkTestClient(currentTest != null ? currentTest == test : true);
        if (currentTest == test) {
            test.setResult(error);
            clearCurrentTest(test);
            if (completion != null) {
                completion.fail(
                    "Test crashed: " + error.getText());
            }
        }
    }

    void completeTest(TestResult result,
                              Completion completion) {
        assert checkTestClient(isExecutorThread());
        TestCase test = result.getTest();

        assert checkTestClient(currentTest != null ? currentTest == test : true);
        if (currentTest == test) {
            // A result that left no outcome on the test is recorded as a crash wrapping it, so the
            // test always has a result afterwards.
            if (!test.hasResult()) {
                test.setResult(new SubsystemCrashException("unknown", result));
            }
            clearCurrentTest(test);
            assert checkTestClient(test.hasResult());
            if (completion != null) {
                completion
                    .complete(result);
            }
        }
    }

    void timeoutTest(TestCase test, Completion completion,
                             double timeout) {
        assert checkTestClient(isExecutorThread());
        assert checkTestClient(test != null);
        assert checkTestClient(currentTest != null ? currentTest == test : true);
        if (test == currentTest) {
            assert checkTestClient(!test.isTimedOut());
            TimeoutResult result = TimeoutResult
                .create(timeout);
            assert checkTestClient(result.isTimeout());
            test.setResult(result);
            assert checkTestClient(test.isTimedOut());
            listener.testHung(this);
            clearCurrentTest(test);
            if (completion != null) {
                completion
                    .fail("Test appears to have hung as it did not complete "
                        + "within " + timeout + " secs.");
            }
            // After the hang is reported and the completion failed, the socket is closed, so any
            // read or write pending on it fails.
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Also cancels and drops a pending timeout so it cannot fire for a finished test.
     */
    private void clearCurrentTest(TestCase test) {
        assert checkTestClient(isExecutorThread());
        assert checkTestClient(test == currentTest);
        currentTest = null;
        if (pendingTimeout != null) {
            pendingTimeout.cancel();
            pendingTimeout = null;
        }
    }

    public void sendPing() {
        // Written on the calling thread but under the same lock the sender holds while writing, so
        // a ping never lands inside another request's bytes; failures are only printed.
        synchronized (out) {
            try {
                out.writeByte((byte) 13);
                out.flush();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }
    }

    final TestMessage readMessage()
            throws IOException {
        // Checkpoint messages get a break flag: with no reply handler only the CRITICAL level
        // breaks, otherwise the handler decides. Each message is also logged to the current test
        // log when one is open.
        TestMessage message = TestMessage.read(binaryReader, dataReader, 14);
        if (message instanceof CheckPointMessage) {
            CheckPointMessage checkPointMessage = (CheckPointMessage) message;
            if (replyHandler == null) {
                checkPointMessage
                        .setBreak(checkPointMessage.getLevel() == LogLevel.CRITICAL);
            } else {
                checkPointMessage.setBreak(replyHandler
                        .shouldBreak(checkPointMessage));
            }
        }
        TestLog logger = TestLog.current();
        if (logger != null) {
            logger.log(message);
        }
        return message;
    }

    protected void execute(Runnable task) {
        executor.execute(task);
    }

    protected boolean isExecutorThread() {
        return executor.isCurrentThread();
    }

    private boolean isSenderThread() {
        return sender.isCurrentThread();
    }

    /**
     * Each request writes and flushes while holding the output lock, then reads its reply outside
     * it. On an IOException the request is told, the sender stops and the socket is closed. The
     * listener, if set, is told of the close once.
     */
    private void enqueueRequest(final ServerRequest request) {
        sender.post(() -> {
            try {
                synchronized (out) {
                    request.send();
                    out.flush();
                }
                request.receive();
            } catch (IOException e) {
                TestClientChecks.LOG.error(
                    "Error sending request to test server", e);
                request.onError(e);
                sender.quit();
                try {
                    socket.close();
                } catch (IOException e1) {
                }
                if (!closed) {
                    closed = true;
                    if (listener != null) {
                        listener.connectionClosed(this);
                    }
                }
            }
        });
    }

    /**
     * Stop, exit and shutdown send command bytes 2, 3 and 1; only shutdown then closes the socket
     * and ends the sender.
     */
    public void requestStop() {
        enqueueRequest(() -> writeCommand((byte) 2, false));
    }

    public void requestExit() {
        enqueueRequest(() -> writeCommand((byte) 3, false));
    }

    public void requestShutdown() {
        enqueueRequest(() -> writeCommand((byte) 1, true));
    }

    /**
     * Write errors are logged here and not rethrown, so the close handling in enqueueRequest does
     * not run for them; shutdown closes regardless.
     */
    private void writeCommand(byte command, boolean shutdownSender) {
        assert checkTestClient(isSenderThread());
        try {
            out.writeByte(command);
            out.flush();
        } catch (IOException e) {
            TestClientChecks.LOG.error("Error asking server to exit",
                e);
        }
        if (shutdownSender) {
            try {
                socket.close();
            } catch (IOException e) {
            }
            if (!closed) {
                closed = true;
                if (listener != null) {
                    listener.connectionClosed(this);
                }
            }
            sender.quit();
        }
    }

    /**
     * May be set only once, and only to a non-null listener.
     */
    void setListener(TestController listener) {
        assert checkTestClient(listener != null);
        assert checkTestClient(this.listener == null);
        this.listener = listener;
    }

    /**
     * Each setter below queues one command byte followed by its arguments: tracing 6, filter 7,
     * verbose 8, paused 9, logging 10, message 11, debug mode 12; options use 5 and ping 13.
     */
    public void setTracing(final boolean value) {
        enqueueRequest(() -> writeTracing(value));
    }

    private void writeTracing(boolean value) throws IOException {
        out.writeByte((byte) 6);
        out.writeBoolean(value);
    }

    public void sendFilter(final String filter, final boolean value) {
        enqueueRequest(() -> writeFilter(filter, value));
    }

    private void writeFilter(String filter, boolean value) throws IOException {
        assert checkTestClient(isSenderThread());
        out.writeByte((byte) 7);
        out.writeString(filter);
        out.writeBoolean(value);
    }

    public void setPaused(final boolean pause) {
        enqueueRequest(() -> writePaused(pause));
    }

    private void writePaused(boolean pause) throws IOException {
        out.writeByte((byte) 9);
        out.writeBoolean(pause);
    }

    public void setLogging(final boolean value) {
        enqueueRequest(() -> writeLogging(value));
    }

    private void writeLogging(boolean value) throws IOException {
        out.writeByte((byte) 10);
        out.writeBoolean(value);
    }

    public void setVerbose(final boolean value) {
        enqueueRequest(() -> writeVerbose(value));
    }

    private void writeVerbose(boolean value) throws IOException {
        out.writeByte((byte) 8);

        out.writeBoolean(value);
    }

    public void reportMessage(final TestNode test, final String severity,
                              final String text) {
        enqueueRequest(() -> writeMessage(test, severity, text));
    }

    /**
     * Sends the node's path, then the severity and the text.
     */
    private void writeMessage(TestNode test, String severity, String text)
            throws IOException {
        out.writeByte((byte) 11);
        String path = test.getPath();
        out.writeString(path);
        out.writeString(severity);
        out.writeString(text);
    }

    public void setDebugMode(final boolean value) {
        enqueueRequest(() -> writeDebugMode(value));
    }

    private void writeDebugMode(boolean value) throws IOException {
        out.writeByte((byte) 12);
        out.writeBoolean(value);
    }
}
