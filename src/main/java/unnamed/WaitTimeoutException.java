package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A wait that ran out of time.
 */
public class WaitTimeoutException extends Exception {

    public WaitTimeoutException(long timeout, TimeUnit unit) {
        super("Timed out after " + timeout + " " + unit.name().toLowerCase());
    }
}
