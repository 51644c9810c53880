package unnamed;

/**
 * A test result made from an assertion of the audio engine: it passes when the actual value lies
 * within the tolerance of the expected one.
 */
public class EngineCheck extends TestMessage {

    private final String source;
    private final String name;
    private final double expected;
    private final double actual;
    private final double tolerance;
    private final String message;

    public EngineCheck(String source, String name, double expected, double actual, double tolerance, String message) {
        super(Thread.currentThread().getStackTrace());
        this.source = source;
        this.name = name;
        this.expected = expected;
        this.actual = actual;
        this.tolerance = tolerance;
        this.message = message;
    }

    public boolean isPassed() {
        return Math.abs(expected - actual) <= tolerance;
    }

    @Override
    public String describe() {
        final String text = source + ": " + name + " = " + actual + ", expected " + expected + " \u00B1 " + tolerance;
        return message == null || message.isEmpty() ? text : text + " (" + message + ")";
    }

    @Override
    public boolean isFatal() {
        return false;
    }
}
