package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;

/**
 * Sets up the sockets of the program's connections: no delay for small writes and a kept-alive
 * connection. The names say which connection it is, for the log.
 */
public final class SocketConfig {

    private static final FeatureToggles LOG = FeatureToggles.of("base-socket");

    private SocketConfig() {
    }

    public static void configure(Socket socket, String owner, String peer) throws IOException {
        try {
            socket.setTcpNoDelay(true);
            socket.setKeepAlive(true);
        } catch (SocketException e) {
            LOG.warn("Could not configure socket of " + owner + " to " + peer, e);
        }
    }
}
