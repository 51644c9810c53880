package unnamed;

import java.io.IOException;

/**
 * Asks a test client to reload its tests; the client answers with its new test tree, which
 * replaces the old one on the connection's executor.
 */
public class RefreshTreeRequest implements ServerRequest {

    private final TestRunnerConnection connection;

    public RefreshTreeRequest(TestRunnerConnection connection) {
        this.connection = connection;
    }

    @Override
    public void send() throws IOException {
        connection.out.writeByte((byte) 14);
    }

    @Override
    public void receive() throws IOException {
        final TestGroup root = connection.readNode("");
        connection.execute(() -> connection.setRootNode(root));
    }
}
