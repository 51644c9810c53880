package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks used inside assert statements of the device, window and test-controller code, and their
 * logs. Each check hands its condition back, so that callers write
 * {@code assert Debug.check(x != null)}; a failed one is logged with its stack first. TAG is the
 * log of the test controller.
 */
public final class Debug {

    public static final Log LOG = new Log(Logger.getLogger("drarovan.debug"));
    public static final Log handler = LOG;
    public static final Log logger = LOG;
    public static final Log TAG = new Log(Logger.getLogger("drarovan.test-controller"));

    private Debug() {
    }

    public static boolean check(boolean condition) {
        return checkWithMessage(condition, "Assertion failed");
    }

    public static boolean checkWithMessage(boolean condition, String message) {
        if (!condition) {
            LOG.error(message, Assert.failure(message));
        }
        return condition;
    }

    public static boolean verify(boolean condition) {
        return check(condition);
    }

    /** A check of the test controller's state; failures go to its log. */
    public static boolean checkTestClient(boolean condition) {
        if (!condition) {
            TAG.error("Test controller check failed", new AssertionError());
        }
        return condition;
    }

    /** The log behind LOG, handler and TAG. */
    public static final class Log {
        private final Logger logger;

        Log(Logger logger) {
            this.logger = logger;
        }

        public void info(Object message) {
            logger.info(String.valueOf(message));
        }

        public void warn(String message) {
            logger.warning(message);
        }

        public void warnWithException(String message, Throwable t) {
            logger.log(Level.WARNING, message, t);
        }

        public void error(String message, Throwable t) {
            logger.log(Level.SEVERE, message, t);
        }

        public void error(Throwable t) {
            logger.log(Level.SEVERE, t.toString(), t);
        }

        public void report(Throwable t) {
            error(t);
        }

        public void handle(Throwable t) {
            error(t);
        }

        public void logError(Throwable t) {
            error(t);
        }
    }
}
