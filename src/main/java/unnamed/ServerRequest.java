package unnamed;

import java.io.IOException;

/**
 * A request the runner sends to a test client: send writes it, receive reads the reply, and
 * onError hears that the exchange failed.
 */
public interface ServerRequest {

    void send() throws IOException;

    default void receive() throws IOException {
    }

    default void onError(IOException e) {
    }
}
