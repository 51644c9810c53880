package unnamed;

import com.drarovan.flt.prefs.ProfileDevice;

/**
 * An error to report: its message, whether it stops the operation, and where it came from (a stack,
 * or the device and kind of component that failed).
 */
public class ErrorReport extends Exception {

    private final boolean fatal;
    private final boolean userVisible;
    private final ProfileDevice device;
    private final ReportKind kind;

    public ErrorReport(String message, boolean fatal, boolean userVisible, StackTraceElement[] stack) {
        super(message);
        this.fatal = fatal;
        this.userVisible = userVisible;
        this.device = null;
        this.kind = null;
        setStackTrace(stack);
    }

    public ErrorReport(ProfileDevice device, ReportKind kind, Throwable cause) {
        super(cause != null ? cause.getMessage() : null, cause);
        this.fatal = false;
        this.userVisible = true;
        this.device = device;
        this.kind = kind;
    }

    public boolean isFatal() {
        return fatal;
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    public ProfileDevice getDevice() {
        return device;
    }

    public ReportKind getKind() {
        return kind;
    }

    public String getTitle() {
        return kind != null ? kind.getName() + ": " + getMessage() : getMessage();
    }

    /**
     * Logs the report with its cause.
     */
    public void send() {
        Assertions.log.error(getTitle(), getCause() != null ? getCause() : this);
    }
}
