package unnamed;

import com.drarovan.ramona.core.Controller;
import com.drarovan.ramona.protocol.Connection;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * A server of connections for one project controller: each accepted socket becomes a connection
 * with a handler of its own.
 */
public abstract class ConnectionServer extends ServerConnectionRegistry {

    private final Controller context;
    private final List<ConnectionHandler> handlers = new ArrayList<>();

    protected ConnectionServer(String name, Controller context) {
        super(name, name);
        this.context = context;
    }

    /** The project controller the server works for. */
    public ProjectController getContext() {
        return (ProjectController) context;
    }

    protected Connection acceptConnection(Socket socket) throws IOException {
        return new Connection(socket);
    }

    protected abstract ConnectionHandler createHandler(Connection connection);

    @Override
    protected Connection createConnection(Socket socket) throws IOException {
        final Connection connection = acceptConnection(socket);
        synchronized (handlers) {
            handlers.add(createHandler(connection));
        }
        return connection;
    }
}
