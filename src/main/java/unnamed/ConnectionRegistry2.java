package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * A server for local clients: it listens on a port of the loopback address, makes a connection
 * for each client that connects, and keeps the connections until they are removed or all are
 * closed.
 */
public abstract class ConnectionRegistry2 {

    private final String name;
    private final String threadName;
    private final List connections = new ArrayList();
    private ServerSocket serverSocket;
    private Thread acceptThread;

    protected ConnectionRegistry2(String name, String threadName) {
        this.name = name;
        this.threadName = threadName;
    }

    public String getName() {
        return name;
    }

    /** The port listened on, or -1 while not listening. */
    public synchronized int getPort() {
        return serverSocket != null ? serverSocket.getLocalPort() : -1;
    }

    /** Starts listening on the port; 0 picks a free one. Returns the port listened on. */
    public synchronized int start(int port) throws IOException {
        assert Checks.checkState(serverSocket == null);
        serverSocket = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
        final ServerSocket socket = serverSocket;
        acceptThread = new Thread(() -> acceptLoop(socket), threadName);
        acceptThread.setDaemon(true);
        acceptThread.start();
        return serverSocket.getLocalPort();
    }

    private void acceptLoop(ServerSocket socket) {
        while (!socket.isClosed()) {
            final Socket client;
            try {
                client = socket.accept();
            } catch (IOException e) {
                break;
            }
            try {
                final ClientConnection connection = createConnection(client);
                synchronized (connections) {
                    connections.add(connection);
                }
                connection.onOpen();
            } catch (IOException e) {
                Checks.LOG.warn(name + " refused a connection", e);
                try {
                    client.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Makes the connection of a client that connected. */
    protected abstract ClientConnection createConnection(Socket socket) throws IOException;

    public List getConnections() {
        synchronized (connections) {
            return new ArrayList(connections);
        }
    }

    /** Forgets the connection and closes it. */
    public void removeConnection(ClientConnection connection) {
        final boolean removed;
        synchronized (connections) {
            removed = connections.remove(connection);
        }
        if (removed) {
            connection.onClose();
        }
    }

    /** Stops listening and closes every connection. */
    public void closeAll() {
        synchronized (this) {
            if (serverSocket != null) {
                try {
                    serverSocket.close();
                } catch (IOException ignored) {
                }
                serverSocket = null;
            }
        }
        for (Object connection : getConnections()) {
            ((ClientConnection) connection).onClose();
            ((ClientConnection) connection).closeTransport();
        }
        synchronized (connections) {
            connections.clear();
        }
    }
}
