package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * An action of a test that did not finish in its time.
 */
public class TimeoutMessage extends FailureMessage {

    public TimeoutMessage(String action, long timeout, TimeUnit unit) {
        super(action + " timed out after " + timeout + " " + unit.name().toLowerCase());
    }
}
