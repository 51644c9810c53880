/*
 * Every check method computes its pass test and, only on failure, calls fail, which reports
 * through the shared LOG and answers false. Inside an assert statement, that false makes the JVM
 * throw AssertionError. LOG wraps a java.util.logging Logger, so its handlers and level decide
 * what appears. Because assert expressions are skipped when assertions are disabled, neither the
 * checks nor their logging run then.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks used inside assert statements, and the log that the same code reports errors to. Every
 * check hands its condition back, so that callers write {@code assert Asserts.check(x != null)};
 * a failed check is logged with its stack before the assert fires. The checks that take an object
 * pass for a true Boolean or any other object that is not null.
 */
public final class Asserts {

    /**
     * The logger is looked up by this fixed name, so configuring that name in java.util.logging
     * governs every report made here.
     */
    public static final Log LOG = new Log(Logger.getLogger("drarovan.assertions"));
    /**
     * These names and REPORTER alias the one Log instance, so whichever name a caller uses, output
     * goes to the same logger.
     */
    public static final Log log = LOG;
    public static final Log logger = LOG;
    public static final Log REPORTER = LOG;

    /**
     * Only static members are used; there are no instances.
     */
    private Asserts() {
    }

    /** Logs a failed check and answers false. */
    public static boolean fail(String message) {
        // With a null message the text is just "Assertion failed". The Throwable from
        // Assert.failure is attached to the SEVERE record, so handlers that print thrown values
        // show its stack.
        LOG.error(message != null ? "Assertion failed: " + message : "Assertion failed", Assert.failure(message));
        // Returning false lets callers write condition || fail(...), so the whole expression
        // becomes false exactly when the check fails.
        return false;
    }

    public static boolean check(boolean condition, String message) {
        // The || short-circuits, so fail and its logging happen only for a false condition. The
        // caller still builds the message string every time.
        return condition || fail(message);
    }

    public static boolean checkWithMessage(boolean condition, String message) {
        return condition || fail(message);
    }

    public static boolean check(boolean condition) {
        // This and the other one-argument boolean checks below all pass null, so their failures
        // log the bare "Assertion failed".
        return condition || fail(null);
    }

    public static boolean verify(boolean condition) {
        return condition || fail(null);
    }

    public static boolean require(boolean condition) {
        return condition || fail(null);
    }

    public static boolean isTrue(boolean condition) {
        return condition || fail(null);
    }

    public static boolean invariant(boolean condition) {
        return condition || fail(null);
    }

    public static boolean ensure(boolean condition) {
        return condition || fail(null);
    }

    public static boolean checkState(boolean condition) {
        return condition || fail(null);
    }

    public static boolean checkValid(boolean condition) {
        return condition || fail(null);
    }

    /** A time or position is valid when it is a finite number. */
    public static boolean checkValid(double value) {
        // A NaN or infinite value fails. For example, 1.0 / 0 is positive infinity, so checkValid
        // gets false and logs with no message. 3.5 passes.
        return checkValid(!Double.isNaN(value) && !Double.isInfinite(value));
    }

    public static boolean expect(boolean condition) {
        return condition || fail(null);
    }

    public static boolean checkArgument(boolean condition) {
        return condition || fail(null);
    }

    public static boolean precondition(boolean condition) {
        return condition || fail(null);
    }

    public static boolean isTrueSlow(boolean condition) {
        return condition || fail(null);
    }

    public static boolean checkRequired(boolean condition) {
        return condition || fail(null);
    }

    public static boolean checkBounds(boolean condition) {
        return condition || fail(null);
    }

    public static boolean verifyState(boolean condition) {
        return condition || fail(null);
    }

    public static boolean checkTrue(boolean condition) {
        return condition || fail(null);
    }

    public static boolean checkInvariant(boolean condition) {
        return condition || fail(null);
    }

    public static boolean checkConsistency(boolean condition) {
        return condition || fail(null);
    }

    public static boolean isValid(boolean condition) {
        return condition || fail(null);
    }

    public static boolean isValid(Object value) {
        // A Boolean is unwrapped, so Boolean.FALSE fails and logs "false". A null fails and logs
        // "null" via String.valueOf. Any other object passes, even an empty string. The remaining
        // Object overloads use this same test.
        return (value instanceof Boolean ? ((Boolean) value).booleanValue() : value != null) || fail(String.valueOf(value));
    }

    public static boolean holds(boolean condition) {
        return condition || fail(null);
    }

    public static boolean holds(Object value) {
        return (value instanceof Boolean ? ((Boolean) value).booleanValue() : value != null) || fail(String.valueOf(value));
    }

    public static boolean isConsistent(boolean condition) {
        return condition || fail(null);
    }

    public static boolean isConsistent(Object value) {
        return (value instanceof Boolean ? ((Boolean) value).booleanValue() : value != null) || fail(String.valueOf(value));
    }

    public static boolean isValidNode(boolean condition) {
        return condition || fail(null);
    }

    public static boolean isValidNode(Object value) {
        return (value instanceof Boolean ? ((Boolean) value).booleanValue() : value != null) || fail(String.valueOf(value));
    }

    public static boolean isValidRoot(boolean condition) {
        return condition || fail(null);
    }

    public static boolean isValidRoot(Object value) {
        return (value instanceof Boolean ? ((Boolean) value).booleanValue() : value != null) || fail(String.valueOf(value));
    }

    public static boolean isValidTree(boolean condition) {
        return condition || fail(null);
    }

    public static boolean isValidTree(Object value) {
        return (value instanceof Boolean ? ((Boolean) value).booleanValue() : value != null) || fail(String.valueOf(value));
    }

    public static boolean assertTrue(boolean condition) {
        return condition || fail(null);
    }

    public static boolean assertTrue(Object value) {
        return (value instanceof Boolean ? ((Boolean) value).booleanValue() : value != null) || fail(String.valueOf(value));
    }

    public static boolean checkObject(boolean condition) {
        return condition || fail(null);
    }

    public static boolean checkObject(Object value) {
        return (value instanceof Boolean ? ((Boolean) value).booleanValue() : value != null) || fail(String.valueOf(value));
    }

    public static boolean checkPreset(boolean condition) {
        return condition || fail(null);
    }

    public static boolean checkPreset(Object value) {
        return (value instanceof Boolean ? ((Boolean) value).booleanValue() : value != null) || fail(String.valueOf(value));
    }

    public static boolean checkTracker(boolean condition) {
        return condition || fail(null);
    }

    public static boolean checkTracker(Object value) {
        return (value instanceof Boolean ? ((Boolean) value).booleanValue() : value != null) || fail(String.valueOf(value));
    }

    /**
     * The log of the checked code, with the names its callers use for each level.
     */
    public static final class Log {
        private final Logger logger;

        Log(Logger logger) {
            this.logger = logger;
        }

        public boolean isDebugEnabled() {
            // Checks FINE, the level debug writes at, so callers can skip building costly debug
            // text.
            return logger.isLoggable(Level.FINE);
        }

        public void debug(Object message) {
            // String.valueOf turns a null message into the text "null" instead of throwing.
            logger.fine(String.valueOf(message));
        }

        public void info(Object message) {
            logger.info(String.valueOf(message));
        }

        public void warn(String message) {
            logger.warning(message);
        }

        public void warn(String message, Throwable error) {
            logger.log(Level.WARNING, message, error);
        }

        public void warning(String message) {
            logger.warning(message);
        }

        public void error(Object message) {
            // A Throwable handed in as the message goes through logException, so its stack is
            // attached rather than only its toString text being logged.
            if (message instanceof Throwable) {
                logException((Throwable) message);
            } else {
                logger.severe(String.valueOf(message));
            }
        }

        public void error(String message, Throwable error) {
            logger.log(Level.SEVERE, message, error);
        }

        public void logError(String message, Throwable error) {
            // Same as error(message, error): a SEVERE record carrying the Throwable.
            error(message, error);
        }

        public void logException(Throwable error) {
            // getMessage can be null; String.valueOf then logs "null", and the Throwable itself is
            // still attached.
            logger.log(Level.SEVERE, String.valueOf(error.getMessage()), error);
        }

        public void log(Throwable error) {
            // log and report both route to logException.
            logException(error);
        }

        public void report(Throwable error) {
            logException(error);
        }
    }
}
