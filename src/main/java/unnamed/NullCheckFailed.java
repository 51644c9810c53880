package unnamed;

/**
 * A check that a value is set, failed.
 */
public class NullCheckFailed extends FailureMessage {

    public NullCheckFailed(String name, boolean fatal, boolean warning, StackTraceElement[] stack) {
        super(name, fatal, warning, stack);
    }
}
