package unnamed;

/**
 * The result of a test that did not finish in its time.
 */
public class TimeoutResult extends TestMessage {

    private final double timeout;

    private TimeoutResult(double timeout) {
        super(new StackTraceElement[0]);
        this.timeout = timeout;
    }

    public static TimeoutResult create(double timeout) {
        return new TimeoutResult(timeout);
    }

    public boolean isTimeout() {
        return true;
    }

    @Override
    public boolean isFatal() {
        return true;
    }

    @Override
    public String describe() {
        return "Test timed out after " + timeout + " seconds";
    }
}
