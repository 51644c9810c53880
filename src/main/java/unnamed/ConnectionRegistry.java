/*
 * Tracks test runner connections and closes them at JVM exit through a shutdown hook registered in
 * the constructor. Subclasses create each connection and add final cleanup in onShutdown. Shutdown
 * snapshots and clears the list under its lock, then disconnects clients phase by phase before
 * calling onShutdown.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class ConnectionRegistry
{
    public ConnectionRegistry()
    {
        Runtime.getRuntime().addShutdownHook(new Thread(this::shutdown));
    }

    public final TestRunnerConnection acceptClient(final ThreadBoundRunner testRunner) throws IOException
    {
        final TestRunnerConnection handler = createConnection(testRunner);
        // The non-null check runs only with assertions enabled; the add is locked because shutdown
        // may run on the hook thread.
        assert TestClientAssertions.checkTestClient(handler != null);
        synchronized (clients)
        {
            clients.add(handler);
        }
        return handler;
    }

    protected abstract TestRunnerConnection createConnection(final ThreadBoundRunner testRunner) throws IOException;

    public abstract void onShutdown();

    public void shutdown()
    {
        final List clients2;

        synchronized (clients)
        {
            // Disconnecting the copy avoids holding the lock; a second call finds an empty list
            // but still runs onShutdown.
            clients2 = new ArrayList(clients);
            clients.clear();
        }

        disconnectAll(clients2);
        onShutdown();
    }

    private void disconnectAll(final List clients)
    {
        // Escalate through the phases until all clients have disconnected
        for (final ShutdownPhase phase : ShutdownPhase.values())
        {
            if (disconnectPhase(clients, phase))
                break;
        }
    }

    /**
     * Applies the phase to open connections, then polls every 500 ms; it returns false after more
     * than 5000 ms with any still open, so the next phase is tried, and true once none remain.
     */
    private static boolean disconnectPhase(final List clients, final ShutdownPhase action)
    {
        if (hasConnected(clients))
        {
            final long start = System.currentTimeMillis();
            for (final TestRunnerConnection handler : (List<TestRunnerConnection>) clients)
            {
                if (!handler.isClosed())
                    action.apply(handler);
            }

            while (hasConnected(clients))
            {
                if (System.currentTimeMillis() - start > (1000L * 5L))
                {
                    TestClientAssertions.LOG.warn(clients.size() + " clients are still connected dispite being asked to quit");
                    return false;
                }
                try
                {
                    Thread.sleep(500L);
                }
                catch (final InterruptedException e)
                {
                }
            }
        }
        return true;
    }

    private static boolean hasConnected(final List clients)
    {
        for (final TestRunnerConnection r : (List<TestRunnerConnection>) clients)
        {
            if (!r.isClosed())
                return true;
        }
        return false;
    }

    private final List clients = new ArrayList(2);
}
