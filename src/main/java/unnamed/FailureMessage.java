package unnamed;

import com.drarovan.base.io.BinaryReader;

import java.io.IOException;

/**
 * A failed check or an error, with its reason and the exception that caused it, if any. A
 * critical failure stops the test; a warning only counts as one.
 */
public class FailureMessage extends TestMessage {

    private final String reason;

    public FailureMessage(String reason, boolean critical, boolean warning, StackTraceElement[] stack) {
        super(stack, critical, warning);
        this.reason = reason;
    }

    public FailureMessage(String reason, boolean critical) {
        this(reason, critical, false, Thread.currentThread().getStackTrace());
    }

    public FailureMessage(String reason) {
        this(reason, false);
    }

    public FailureMessage(String reason, Throwable cause, boolean critical) {
        super(cause, critical);
        this.reason = reason + ": " + cause;
    }

    public FailureMessage(String reason, Throwable cause) {
        this(reason, cause, false);
    }

    public FailureMessage(Throwable cause, boolean critical) {
        super(cause, critical);
        this.reason = String.valueOf(cause);
    }

    public FailureMessage(Throwable cause) {
        this(cause, false);
    }

    protected FailureMessage(BinaryReader reader, int version) throws IOException {
        super(reader, version);
        this.reason = getMessage();
    }

    @Override
    public String describe() {
        return reason;
    }
}
