package unnamed;

/**
 * A check of a text that failed.
 */
public class FailingStringCheck extends ValueFailureMessage {

    public FailingStringCheck(String name, String value, String actual, String expected, boolean critical,
            boolean warning, StackTraceElement[] stack) {
        super(name, value, actual, expected, critical, warning, stack);
    }
}
