package unnamed;

/**
 * A check of a text that failed.
 */
public class FailingStringCheck extends ValueFailureMessage {

    public FailingStringCheck(String name, String value, String expected, String actual, boolean critical,
            boolean warning, StackTraceElement[] stack) {
        super(name, value, expected, actual, critical, warning, stack);
    }
}
