package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * The application's server on a local port, with the services it offers and the open documents'
 * handles registered with it. Creating it binds the port, so a port in use fails at once. Each
 * client it accepts is a test runner, served by the test host among its services.
 */
public class DocumentRegistry {

    private final ServerSocket socket;
    private final List services = new ArrayList();
    private final List items = new ArrayList();
    private final List<Socket> connections = new ArrayList<>();
    private Thread acceptThread;

    public DocumentRegistry(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    public synchronized void addService(Object service) {
        services.add(service);
    }

    public synchronized void register(Object item) {
        items.add(item);
    }

    public synchronized void release(Object item) {
        items.remove(item);
    }

    /** The registered handles, in the order they were registered. */
    public synchronized List getItems() {
        return new ArrayList(items);
    }

    /** The services and handles of the given type. */
    public synchronized <T> List<T> getAll(Class<T> type) {
        final List<T> all = new ArrayList<>();
        for (Object service : services) {
            if (type.isInstance(service)) {
                all.add(type.cast(service));
            }
        }
        for (Object item : items) {
            if (type.isInstance(item)) {
                all.add(type.cast(item));
            }
        }
        return all;
    }

    /** Starts accepting clients on a daemon thread. */
    public synchronized void start() {
        if (acceptThread != null) {
            return;
        }
        acceptThread = new Thread(this::acceptClients, "Server on port " + getPort());
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    private void acceptClients() {
        while (!socket.isClosed()) {
            try {
                final Socket client = socket.accept();
                synchronized (this) {
                    connections.add(client);
                }
                TaskRunner.run("Test client on port " + getPort(), () -> serveTests(client));
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    Assert.log.warn("Error accepting a client on port " + getPort(), e);
                }
            }
        }
    }

    /**
     * A client is a test runner: the test host among the services runs the application's tests
     * for it over a connection of its own, which first waits until the application is ready.
     */
    private void serveTests(Socket client) {
        final List<TestHost> hosts = getAll(TestHost.class);
        try {
            if (hosts.isEmpty()) {
                throw new IOException("No test service");
            }
            new TestClientConnection(hosts.get(0), client);
        } catch (IOException | RuntimeException e) {
            Assert.log.error("Cannot serve tests to a client on port " + getPort(), e);
            try {
                client.close();
            } catch (IOException ignored) {
                // Already closed.
            }
        }
    }

    /** The clients connected so far. */
    public synchronized List<Socket> getConnections() {
        return new ArrayList<>(connections);
    }

    /** Closes the port and every client connection, and forgets the services and handles. */
    public synchronized void dispose() {
        try {
            socket.close();
        } catch (IOException e) {
            Assert.log.warn("Error closing server on port " + getPort(), e);
        }
        for (Socket client : connections) {
            try {
                client.close();
            } catch (IOException e) {
                // Already closed by the client.
            }
        }
        connections.clear();
        services.clear();
        items.clear();
    }
}
