package unnamed;

import java.io.IOException;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Starts the processes of the application that run the tests, one for each client the runner
 * accepts, and connects to each. In the command line "{port}" becomes the port the process serves
 * tests on and "{test-bot}" the number of the process. The processes are ended at shutdown.
 */
public class ProcessLauncher extends ConnectionRegistry {

    private static final long CONNECT_TIMEOUT_MS = 120000;

    private final List<String> commandLine;
    private final int parallelCount;
    private final List<Process> processes = new ArrayList<>();
    private int nextIndex;

    protected ProcessLauncher(List<String> commandLine, int parallelCount) {
        this.commandLine = new ArrayList<>(commandLine);
        this.parallelCount = parallelCount;
    }

    public int getParallelCount() {
        return parallelCount;
    }

    @Override
    protected TestRunnerConnection createConnection(ThreadBoundRunner executor) throws IOException {
        final int index;
        synchronized (this) {
            index = nextIndex++;
        }
        return start(executor, index);
    }

    /**
     * Starts process number testBotIndex and connects to it once it serves its tests.
     */
    protected TestRunnerConnection start(ThreadBoundRunner executor, int testBotIndex) throws IOException {
        final int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        final List<String> command = new ArrayList<>(commandLine.size());
        for (String arg : commandLine)
            command.add(arg.replace("{port}", Integer.toString(port)).replace("{test-bot}",
                    Integer.toString(testBotIndex)));
        final ProcessBuilder builder = new ProcessBuilder(command).inheritIO();
        configureEnvironment(builder.environment(), testBotIndex);
        final Process process = builder.start();
        synchronized (processes) {
            processes.add(process);
        }
        final long deadline = System.currentTimeMillis() + CONNECT_TIMEOUT_MS;
        for (;;) {
            try {
                return TestRunnerConnection.connectTo(executor, port, "TestBot" + testBotIndex);
            } catch (ConnectException e) {
                if (!process.isAlive() || System.currentTimeMillis() > deadline)
                    throw new IOException("Test process " + testBotIndex + " did not accept a connection on port " + port, e);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ie) {
                    throw new IOException("Interrupted while waiting for test process " + testBotIndex, ie);
                }
            }
        }
    }

    /**
     * Sets up the environment of process number testBotIndex before it starts.
     */
    protected void configureEnvironment(Map<String, String> environment, int testBotIndex) {
    }

    /**
     * The processes were asked to shut down; each is given the time of one shutdown phase to end
     * on its own before it is ended.
     */
    @Override
    public void onShutdown() {
        synchronized (processes) {
            for (Process p : processes) {
                try {
                    if (!p.waitFor(5, TimeUnit.SECONDS))
                        p.destroy();
                } catch (InterruptedException e) {
                    p.destroy();
                }
            }
            processes.clear();
        }
    }
}
