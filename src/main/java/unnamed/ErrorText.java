package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Texts that describe errors to users and in logs.
 */
public final class ErrorText {

    private ErrorText() {
    }

    /**
     * The message of the error, or its class name when it has none.
     */
    public static String getMessage(final Throwable error) {
        final String message = error.getLocalizedMessage();
        return (message == null || message.isEmpty()) ? error.getClass().getSimpleName() : message;
    }

    /**
     * The message of the error and of each error that caused it, joined by ": ".
     */
    public static String describe(final Throwable error) {
        final StringBuilder text = new StringBuilder(getMessage(error));
        for (Throwable cause = error.getCause(); cause != null && cause != error; cause = cause.getCause()) {
            final String message = getMessage(cause);
            if (text.indexOf(message) < 0) {
                text.append(": ").append(message);
            }
            if (cause.getCause() == cause) {
                break;
            }
        }
        return text.toString();
    }

    public static String fromException(final Throwable error) {
        return describe(error);
    }

    public static String format(final Throwable error) {
        return describe(error);
    }

    /**
     * The class name and message of the error.
     */
    public static String summary(final Throwable error) {
        return error.getClass().getName() + ": " + getMessage(error);
    }

    public static String getStackTrace(final Throwable error) {
        final StringWriter text = new StringWriter();
        error.printStackTrace(new PrintWriter(text));
        return text.toString();
    }

    public static String stackTrace(final Throwable error) {
        return getStackTrace(error);
    }
}
