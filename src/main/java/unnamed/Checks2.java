package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks used inside assert statements of the widget, drag and test-runner code, and their log. A
 * failed check is logged with its stack and returns false, so the enclosing assert fails.
 */
public final class Checks2 {

    public static final Log LOG = new Log(Logger.getLogger("drarovan.widgets"));
    public static final Log log = LOG;
    public static final Log logger = LOG;

    private Checks2() {
    }

    public static boolean check(boolean condition) {
        return check(condition, "Assertion failed");
    }

    public static boolean check(boolean condition, String message) {
        if (!condition) {
            LOG.error(message, Assert.failure(message));
        }
        return condition;
    }

    public static boolean checkWithMessage(boolean condition, String message) {
        return check(condition, message);
    }

    public static boolean verify(boolean condition) {
        return check(condition);
    }

    /** A node, schema or component that is checked must at least be there. */
    public static boolean isValid(Object object) {
        return check(object != null, "Invalid object: null");
    }

    public static boolean checkValid(Object object) {
        return isValid(object);
    }

    public static boolean isValidUnit(Object unitId) {
        return check(unitId != null, "Invalid unit: null");
    }

    /** True when a panel's initialization state is BaseLabelPanel.READY. */
    public static boolean isReady(int initializationState) {
        return check(initializationState == BaseLabelPanel.READY, "Not ready: state " + initializationState);
    }

    /** The log behind LOG, log and logger. */
    public static final class Log {
        private final Logger logger;

        Log(Logger logger) {
            this.logger = logger;
        }

        /** Whether trace messages such as drag and drop updates are logged. */
        public boolean isEnabled() {
            return logger.isLoggable(Level.FINE);
        }

        public void log(String message) {
            logger.fine(message);
        }

        public void error(String message, Throwable t) {
            logger.log(Level.SEVERE, message, t);
        }

        public void logError(String message, Throwable t) {
            error(message, t);
        }

        public void logException(Throwable t) {
            logger.log(Level.SEVERE, t.toString(), t);
        }
    }
}
