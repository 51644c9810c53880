package unnamed;

import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Where errors that the program catches but cannot handle are reported: each report goes to the
 * application's error log with its level and the stack it came from. A subclass may route
 * reports elsewhere by overriding {@link #report(String, String, LogLevel, String, StackTraceElement[])}.
 */
public class ErrorReporter {

    public static final ErrorReporter INSTANCE = new ErrorReporter();

    private static final Logger LOG = Logger.getLogger("drarovan.errors");

    protected ErrorReporter() {
    }

    /**
     * Reports one message of the module and source given; true when it was taken.
     */
    public boolean report(String module, String src, LogLevel severity, String msg, StackTraceElement[] stackTrace) {
        final Level level = severity == LogLevel.CRITICAL ? Level.SEVERE
                : severity == LogLevel.MAJOR ? Level.WARNING : Level.INFO;
        final StringBuilder text = new StringBuilder();
        text.append('[').append(module).append('/').append(src).append("] ").append(msg);
        if (stackTrace != null) {
            for (final StackTraceElement frame : stackTrace)
                text.append("\n\tat ").append(frame);
        }
        final LogRecord record = new LogRecord(level, text.toString());
        record.setLoggerName(LOG.getName());
        LOG.log(record);
        return true;
    }

    public void report(Throwable t) {
        report("application", t.getClass().getName(), LogLevel.CRITICAL, String.valueOf(t), t.getStackTrace());
    }

    public void reportError(Throwable t) {
        report(t);
    }

    public void reportError(String message, Throwable t) {
        report("application", t.getClass().getName(), LogLevel.CRITICAL, message + ": " + t, t.getStackTrace());
    }

    /** The same report under the name the application's exception handler uses. */
    public void Vw(Throwable t) {
        report(t);
    }
}
