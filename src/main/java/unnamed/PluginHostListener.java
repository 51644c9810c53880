package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The loopback socket that plug-in host processes connect back to. A host is started with the
 * listener's port, this process's id and a request id; it connects, sends the request id as a
 * big-endian int, and the connection is handed to the future registered under that id. A
 * connection for an id nobody waits for is closed.
 */
public final class PluginHostListener {

    private static PluginHostListener instance;

    private final ServerSocket serverSocket;
    private final Map<Integer, CompletableFuture<PluginHostConnection>> pending = new ConcurrentHashMap<>();

    /** The listener, opened on first use. */
    public static synchronized PluginHostListener getInstance() throws PluginHostException {
        if (instance == null) {
            try {
                instance = new PluginHostListener();
            } catch (IOException e) {
                throw new PluginHostException("Could not open the socket for plug-in host connections", e);
            }
        }
        return instance;
    }

    private PluginHostListener() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        final Thread acceptThread = new Thread(this::acceptConnections, "plugin-host-listener");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public InetSocketAddress getAddress() {
        return (InetSocketAddress) serverSocket.getLocalSocketAddress();
    }

    /** The id of this process, which the host watches so that it ends when this process does. */
    public long getProcessId() {
        return ProcessHandle.current().pid();
    }

    public void registerPending(final int id, final CompletableFuture<PluginHostConnection> future) {
        pending.put(id, future);
    }

    public void unregisterPending(final int id) {
        pending.remove(id);
    }

    private void acceptConnections() {
        while (!serverSocket.isClosed()) {
            final Socket socket;
            try {
                socket = serverSocket.accept();
            } catch (IOException e) {
                if (!serverSocket.isClosed()) {
                    AssertionHelper.LOG.error("Could not accept a plug-in host connection", e);
                }
                continue;
            }
            final Thread handshake = new Thread(() -> handOver(socket), "plugin-host-handshake");
            handshake.setDaemon(true);
            handshake.start();
        }
    }

    /** Reads the request id, then builds the connection (which reads the protocol version). */
    private void handOver(final Socket socket) {
        CompletableFuture<PluginHostConnection> future = null;
        try {
            final int id = new DataInputStream(socket.getInputStream()).readInt();
            future = pending.get(id);
            if (future == null) {
                socket.close();
                return;
            }
            future.complete(new PluginHostConnection(socket));
        } catch (IOException e) {
            if (future != null) {
                future.completeExceptionally(e);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
                // already failing
            }
        }
    }
}
