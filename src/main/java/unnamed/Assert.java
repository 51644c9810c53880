package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks used inside assert statements, and the application's log. A failed check is logged with
 * its stack and returns false, so the enclosing assert fails.
 */
public final class Assert {

    public static final Log log = new Log(Logger.getLogger("drarovan"));
    public static final Log logger = log;
    public static final Log errorHandler = log;
    public static final Log reporter = log;

    private Assert() {
    }

    public static boolean check(boolean condition) {
        if (!condition) {
            log.error("Assertion failed", new AssertionError());
        }
        return condition;
    }

    public static boolean checkCondition(boolean condition) {
        return check(condition);
    }

    public static boolean checkState(boolean condition) {
        return check(condition);
    }

    public static boolean checkAndLog(boolean condition) {
        return check(condition);
    }

    public static boolean isTrue(boolean condition) {
        return check(condition);
    }

    public static boolean isThird(boolean condition) {
        return check(condition);
    }

    public static boolean require(boolean condition) {
        return check(condition);
    }

    public static boolean verify(boolean condition) {
        return check(condition);
    }

    /** Reports the message and returns true, so the enclosing assert only logs. */
    public static boolean checkMessage(String message) {
        log.warn(message);
        return true;
    }

    /** The log behind Assert.log and its other names. */
    public static final class Log {
        private final Logger logger;

        Log(Logger logger) {
            this.logger = logger;
        }

        public boolean isDebugEnabled() {
            return logger.isLoggable(Level.FINE);
        }

        public void trace(Throwable t) {
            logger.log(Level.FINEST, t.toString(), t);
        }

        public void debug(Object message) {
            logger.fine(String.valueOf(message));
        }

        public void info(String message) {
            logger.info(message);
        }

        public void warn(String message) {
            logger.warning(message);
        }

        public void warn(String message, Throwable t) {
            logger.log(Level.WARNING, message, t);
        }

        public void error(String message) {
            logger.severe(message);
        }

        public void error(String message, Throwable t) {
            logger.log(Level.SEVERE, message, t);
        }

        public void error(Throwable t) {
            logger.log(Level.SEVERE, t.toString(), t);
        }

        public void logException(Throwable t) {
            error(t);
        }

        public void report(Throwable t) {
            error(t);
        }

        public void handle(Throwable t) {
            error(t);
        }
    }
}
