package unnamed;

/**
 * One assertion the audio engine checked while a test ran: a value, what it should have been, and
 * how far apart the two may be.
 */
public class EngineAssertion {

    private final String name;
    private final double expected;
    private final double actual;
    private final double tolerance;
    private final String message;

    public EngineAssertion(String name, double expected, double actual, double tolerance, String message) {
        this.name = name;
        this.expected = expected;
        this.actual = actual;
        this.tolerance = tolerance;
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public double getExpected() {
        return expected;
    }

    public double getActual() {
        return actual;
    }

    public double getTolerance() {
        return tolerance;
    }

    public String getMessage() {
        return message;
    }
}
