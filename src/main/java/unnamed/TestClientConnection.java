/*
 * Serves one remote test client over a socket. The constructor performs the handshake: it checks
 * the client's version, waits for the application to get ready, sends a header, runs every test
 * node, and sends back the result tree. It then starts the test executor and a reader thread. The
 * reader thread decodes one command byte at a time, changes shared flags and breakpoints, or
 * queues single test runs on the executor. Results go back through sendCommand, which locks on the
 * output stream so that messages from both threads never interleave. When the reader stops, the
 * host is told through onClientDone.
 */
package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;
import com.drarovan.base.testing.TestListener;
import com.drarovan.base.testing.TestNode;
import com.drarovan.base.testing.TestRegistry;
import com.drarovan.base.testing.TestRunner;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TestClientConnection implements ConnectionLifecycle, TestContext
{
    private final TestHost host;
    /**
     * Replaced by reloadTree on the reader thread; runTest and autoCorrect look tests up here.
     */
    private TestRegistry testTree;
    private final Socket socket;
    private final BinaryReader input;
    private final ByteOrderDataOutput output;
    private final Thread readerThread;
    /**
     * Set by close; the reader loop checks it before reading each command.
     */
    private boolean closed;

    public TestClientConnection(TestHost host, Socket socket) throws IOException
    {
        this.host = host;

        TestListener master = host.getListener();
        testTree = (TestRegistry) master.runScoped(master::getRunner);
        this.socket = socket;
        // The input stream is opened first so the version can be checked before any reply is
        // written.
        BinaryReader in = input = BinaryReader.wrap(new BufferedInputStream(socket.getInputStream()));

        int clientVer = in.readInt();
        // Only version 14 is accepted. On any other value the socket is closed and an IOException
        // is thrown, so the client receives nothing, not even a header.
        if (clientVer != 14) {
            String msg = "Test client tried to connect with version " + clientVer + " but we only support " + 14;
            TestFrameworkAssertions.TAG.error(msg);

            socket.close();
            throw new IOException(msg);
        } else {
            TestFrameworkAssertions.TAG.info("Waiting for application to be ready to run tests");
            // The handshake waits here until the listener's preparation returns.
            master.onPrepare();
            TestFrameworkAssertions.TAG.info("Application ready to run tests");

            ByteOrderDataOutput out = output = ByteOrderDataOutput.wrap(new BufferedOutputStream(socket.getOutputStream()));
            // The header order is display name, path, description, source location, priority,
            // option count followed by each option, and then the report-file block. The client
            // must read it in exactly this order.
            out.write(master.getDisplayName());
            out.write(master.getPath());
            out.write(master.getDescription());
            out.write(master.getSourceLocation());
            out.write(master.getPriority());
            List<TestOption> options = host.getOptions();
            out.write(options.size());

            for (TestOption option : options) option.write(out);

            File tapPrimary = ReportFiles.getPrimaryFile();
            File tapSecondary = ReportFiles.getSecondaryFile();
            // Both report files must exist; if either is null, only a false flag is written and no
            // paths follow.
            if (tapPrimary != null && tapSecondary != null) {
                out.write(true);
                out.write(tapPrimary.getAbsolutePath());
                out.write(tapSecondary.getAbsolutePath());
            } else {
                out.write(false);
            }

            // The header is flushed before the runner's description and the initial result tree
            // are written.
            out.flush();
            testTree.getRunner().write(out);
            this.runAllTests();
            out.flush();
            // The executor starts before the reader, and the reader starts last. So no command is
            // read until the initial tree has been sent, and any queued test run finds a running
            // executor.
            executor.start();
            readerThread = new Thread(this::readCommands, "TestRunnerCommandReader");
            readerThread.start();
        }
    }

    /**
     * Runs every test node from the root between the listener's onStart and onFinish. It then
     * sends the whole tree while holding the output lock, so executor messages cannot slip in
     * partway through the tree.
     */
    private void runAllTests() throws IOException
    {
        // Results from an earlier run are cleared because reloadTree reuses this map.
        resultsByNode.clear();

        TestListener master = host.getListener();
        master.runScoped(master::onStart);
        TestNode root = testTree.getRoot();

        this.collectResults(root);

        master.runScoped(master::onFinish);
        synchronized(output) {
            this.sendTree(root);
            output.flush();
        }
    }

    public TestHost getHost()
    {
        return host;
    }

    /**
     * Reader-thread loop. Byte 1 closes the connection, and the loop then exits because closed is
     * set. Bytes 2 and 3 ask the host to shut down normally or by force. Bytes 4 to 14 go to the
     * matching handler. An unknown byte, a handler's IOException, or a read that fails after the
     * socket is closed ends the loop with an error log. Either way, onClientDone is then called.
     */
    protected void readCommands()
    {
        try {
            while (!closed) {
                byte command = input.readByte();
                switch (command) {
                case 1:
                    this.close();
                    break;
                case 2:
                    TestFrameworkAssertions.TAG.info("Test client requested server shutdown");
                    host.requestShutdown();
                    break;
                case 3:
                    TestFrameworkAssertions.TAG.info("Test client requested force server shutdown");
                    host.forceShutdown();
                    break;
                case 4:
                    this.runTest();
                    break;
                case 5:
                    this.setOption();
                    break;
                case 6:
                    this.setBreakAll();
                    break;
                case 7:
                    this.setBreakpoint();
                    break;
                case 8:
                    this.setStopOnError();
                    break;
                case 9:
                    this.setPauseOnFail();
                    break;
                case 10:
                    this.setPauseOnStep();
                    break;
                case 11:
                    this.autoCorrect();
                    break;
                case 12:
                    this.setVerbose();
                    break;
                case 13:
                    this.interruptExecutor();
                    break;
                case 14:
                    this.reloadTree();
                    break;
                default:
                    throw new IOException("Unknown command from client " + command);
                }
            }
        } catch (IOException e) {
            TestFrameworkAssertions.TAG.error("Error reading commands from test client", e);
        }

        this.host.onClientDone(this);
    }

    /**
     * Gets a fresh runner, then reruns and resends the whole tree as at connect. This runs on the
     * reader thread, so no further command is read until it finishes.
     */
    private void reloadTree() throws IOException
    {
        TestListener master = host.getListener();
        testTree = (TestRegistry) master.runScoped(master::getRunner);
        runAllTests();
    }

    /**
     * Both the name and the boolean are read before validation. An unknown option, or one that is
     * not a BooleanOption, throws IOException, which ends the reader loop.
     */
    private void setOption() throws IOException
    {
        String name = input.readString();
        boolean val = input.readBoolean();
        TestOption option = host.findOption(name);
        if (option == null) {
            throw new IOException("No option with name " + name + " found");
        } else if (!(option instanceof BooleanOption)) {
            throw new IOException("Option " + name + " is not a boolean option");
        } else {
            BooleanOption bOption = (BooleanOption)option;
            bOption.setValue(val);
        }
    }

    private void setBreakAll() throws IOException
    {
        // Volatile, because the test thread reads it in checkBreakpoint.
        breakAll = input.readBoolean();
    }

    private void setBreakpoint() throws IOException
    {
        String path = input.readString();
        boolean set = input.readBoolean();

        // The set is guarded by its own monitor: the reader thread writes it here, and
        // checkBreakpoint reads it from a running test. Adding a path twice or removing one that
        // is absent has no effect.
        synchronized(breakpoints) {
            if (set) {
                breakpoints.add(path);
            } else {
                breakpoints.remove(path);
            }

        }
    }

    /**
     * Pauses the calling test when break-all is on or when this exact path is a breakpoint. When
     * breakAll is true the set is not consulted. For example, with breakAll false and the path in
     * the set, the call pauses.
     */
    public void checkBreakpoint(String path)
    {
        boolean pause = breakAll;
        if (!pause) {
            synchronized(breakpoints) {
                pause = breakpoints.contains(path);
            }
        }

        if (pause) {
            DebugHook.pause();
        }
    }

    public void maybePauseOnFail()
    {
        if (pauseOnFail) {
            DebugHook.pause();
        }

    }

    public void maybePauseOnStep()
    {
        if (pauseOnStep) {
            DebugHook.pause();
        }

    }

    private void setStopOnError() throws IOException
    {
        stopOnError = input.readBoolean();
    }

    public boolean isStopOnError()
    {
        return stopOnError;
    }

    private void setPauseOnFail() throws IOException {
        pauseOnFail = input.readBoolean();
    }

    private void setPauseOnStep() throws IOException {
        pauseOnStep = input.readBoolean();
    }

    /**
     * All three strings are always read so the stream stays aligned. An unknown path is ignored
     * without a reply.
     */
    private void autoCorrect() throws IOException
    {
        String path = input.readString();
        String endMark = input.readString();
        String text = input.readString();
        TestNode node = testTree.getTest(path);
        if (node != null) {
            node.autoCorrect(endMark, text);
        }

    }

    public boolean isVerbose()
    {
        return verbose;
    }

    private void setVerbose() throws IOException
    {
        verbose = input.readBoolean();
    }

    /**
     * Depth-first pass over test nodes only; the leaf children are listed but are not run here.
     * For each node, messages with status ALL_GOOD are dropped, and a list is stored only when
     * something remains. The hierarchy is cleaned up once, after the whole walk from the root, the
     * node with no parent, has finished.
     */
    private void collectResults(TestNode master)
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(master.isTestNode());

        TestRunner runner = host.createRunner(master, this);
        List<TestNode> children = runner.listChildren();
        List<TestMessage> results = runner.getResults();
        results.removeIf((r) -> {
            return r.getStatus() == CheckStatus.ALL_GOOD;
        });
        if (!results.isEmpty()) {
            resultsByNode.put(master, results);
        }
        Iterator childIt = children.iterator();

        while(childIt.hasNext()) {
            TestNode child = (TestNode)childIt.next();
            assert TestFrameworkAssertions.checkTestFrameworkSecondary(child.getParent() == master);
            if (child.isTestNode()) {
                this.collectResults(child);
            }
        }

        if (master.getParent() == null) {
            runner.cleanUpHierarchy();
        }

    }

    /**
     * Writes a node's result count and results, then its child count. For each child it writes the
     * name and an isTestNode flag, followed by either that child's subtree or its timeout and
     * shouldFail. For example, a node with no stored results and two leaf children writes 0, 2,
     * and then name, false, timeout, shouldFail twice.
     */
    private void sendTree(TestNode node) throws IOException
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(node != null);

        assert TestFrameworkAssertions.checkTestFrameworkSecondary(node.isTestNode());

        List<TestMessage> results = (List)resultsByNode.get(node);
        if (results != null) {
            output.write(results.size());

            TestMessage result;
            for(Iterator resultIt = results.iterator(); resultIt.hasNext(); result.write(output, testTree.getRunner())) {
                result = (TestMessage)resultIt.next();
            }
        } else {
            // A node absent from the map still writes a zero count, so the client always finds a
            // count at this point.
            output.write(0);
        }

        List<TestNode> children = node.getChildren();
        output.write(children.size());
        Iterator childIt = children.iterator();

        while(childIt.hasNext()) {
            TestNode child = (TestNode)childIt.next();
            output.write(child.getTestName());
            boolean isTestNode = child.isTestNode();
            output.write(isTestNode);
            if (isTestNode) {
                this.sendTree(child);
            } else {
                this.sendNodeInfo(child);
            }
        }

    }

    private void sendNodeInfo(TestNode node) throws IOException
    {
        assert TestFrameworkAssertions.checkTestFrameworkSecondary(!node.isTestNode());

        output.write(node.getTimeout());
        output.write(node.shouldFail());
    }

    /**
     * Only leaf nodes run, and they run on the executor. There, each result is sent as byte 1
     * followed by the message, and byte 2 marks the end. A node that is a test node, or a path
     * that is not found, gets a single byte-1 message and byte 2 at once, sent from the reader
     * thread.
     */
    private void runTest() throws IOException
    {
        String path = input.readString();
        TestNode node = testTree.getTest(path);
        if (node != null) {
            if (!node.isTestNode()) {
                TestRunner runner = newRunState(node);
                // Set before the run is queued and cleared on the executor once runTest returns.
                currentNode = node;
                executor.execute(() -> {
                    runner.runTest();
                    currentNode = null;
                    Iterator resultIt = runner.getResults().iterator();

                    while(resultIt.hasNext()) {
                        TestMessage result = (TestMessage)resultIt.next();
                        this.sendCommand(() -> {
                            output.write((byte) 1);
                            result.write(output, testTree.getRunner());
                        });
                    }

                    this.sendCommand(() -> {
                        output.write((byte) 2);
                    });
                });
            } else {
                this.sendCommand(() -> {
                    this.output.write((byte) 1);
                    (new MessageReport("Test client requested running of a test node")).write(this.output, null);
                    this.output.write((byte) 2);
                });
            }
        } else {
            this.sendCommand(() -> {
                this.output.write((byte) 1);
                (new MessageReport("Test not found")).write(this.output, null);
                this.output.write((byte) 2);
            });
        }

    }

    private void interruptExecutor()
    {
        executor.interrupt();
    }

    protected TestRunner newRunState(TestNode node)
    {
        return host.createRunner(node, this);
    }

    /**
     * Setting closed and closing the socket makes the reader's blocked read fail, which ends its
     * loop. An error while closing is ignored.
     */
    @Override
    public void close()
    {
        closed = true;

        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Waits for the reader thread to finish. If interrupted, it restores the interrupt flag and
     * returns without waiting further.
     */
    @Override
    public void awaitTermination()
    {
        try {
            readerThread.join();
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Writes and flushes one message while holding the output lock. On an IOException the input is
     * closed, which makes the reader loop fail and end; the error is not passed to the caller.
     */
    private void sendCommand(Command2 command)
    {
        synchronized(output) {
            try {
                command.send();
                output.flush();
            } catch (IOException e) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }

        }
    }

    /**
     * Byte 3 marks an error message, carrying the message text and the cause.
     */
    public void sendError(Throwable t, String message)
    {
        this.sendCommand(() -> {
            output.write((byte) 3);
            (new SubsystemCrashException(message, t)).write(output, null);
        });
    }

    /**
     * Keyed by node identity, not equals. It is filled by collectResults and read by sendTree, and
     * only holds nodes that have non-ALL_GOOD messages.
     */
    private final Map<TestNode, List<TestMessage>> resultsByNode = new IdentityHashMap<>();
    private volatile boolean breakAll;
    private volatile boolean pauseOnFail;
    private volatile boolean pauseOnStep;
    private final Set<String> breakpoints = new HashSet<>();
    private volatile boolean stopOnError = false;
    private volatile boolean verbose = false;
    /**
     * Holds the leaf node queued by runTest until its run completes.
     */
    private TestNode currentNode;
    /**
     * Runs single test requests away from the reader thread; command 13 interrupts it.
     */
    private final TaskRunner executor = new TaskRunner("TestRunner");
}
