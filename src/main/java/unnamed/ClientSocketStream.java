/*
 * Writes protocol output to a command API client's stream. On a write error it closes the client
 * socket. A failure to close is logged, not rethrown.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

class ClientSocketStream extends StreamProtocolSink {

    final Socket socket;
    final CommandApiClient owner;

    ClientSocketStream(CommandApiClient owner, OutputStream outputStream, Socket socket) {
        super(outputStream);
        this.owner = owner;
        this.socket = socket;
    }

    @Override
    protected void handleError(IOException error) {
        try {
            socket.close();
        } catch (IOException error2) {
            Logs.log
                    .error("Error closing socket with command API client", error2);
        }
    }
}
