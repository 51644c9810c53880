package unnamed;

/**
 * A check of a value that failed: the value expected and the value found. The checks hand the
 * value expected before the value found.
 */
public class ValueFailureMessage extends FailureMessage {

    public ValueFailureMessage(String name, String value, String expected, String actual, boolean critical,
            boolean warning, StackTraceElement[] stack) {
        super(name + (value == null || value.isEmpty() ? "" : " " + value) + ": expected " + expected + " but was "
                + actual, critical, warning, stack);
    }
}
