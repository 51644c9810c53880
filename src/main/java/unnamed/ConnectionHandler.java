package unnamed;

import com.drarovan.ramona.protocol.Connection;

/**
 * Serves one connection of a connection server, for the server's context.
 */
public abstract class ConnectionHandler {

    private final ProjectController context;
    private final Connection connection;

    protected ConnectionHandler(ProjectController context, Connection connection) {
        assert Assert.check(connection != null);
        this.context = context;
        this.connection = connection;
    }
}
