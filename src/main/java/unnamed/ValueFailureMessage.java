package unnamed;

/**
 * A check of a value that failed: the value expected and the value found.
 */
public class ValueFailureMessage extends FailureMessage {

    public ValueFailureMessage(String name, String value, String actual, String expected, boolean critical,
            boolean warning, StackTraceElement[] stack) {
        super(name + (value == null || value.isEmpty() ? "" : " " + value) + ": expected " + expected + " but was "
                + actual, critical, warning, stack);
    }
}
