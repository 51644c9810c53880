package unnamed;

import java.io.IOException;

/**
 * A reply the test client writes to the runner.
 */
public interface Command2 {

    void send() throws IOException;
}
