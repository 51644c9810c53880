package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks used inside assert statements, and the application's log. A failed check is logged with
 * its stack, reported where the current scope reports (see failure), and returns false, so the
 * enclosing assert fails.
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
            log.error("Assertion failed", failure(null));
        }
        return condition;
    }

    /**
     * The error of a failed check, for the check's log line. It is reported where the thread's
     * current scope reports, as FeatureFlags.check reports (a running test records it as an
     * assertion of the program), from the place that failed: the first frame that is no check.
     */
    public static AssertionError failure(String message) {
        final AssertionError failure = new AssertionError(message);
        final EventScope scope = EventScope.current();
        if (scope != null) {
            final StackTraceElement[] stack = failure.getStackTrace();
            int site = 1;
            while (site < stack.length - 1 && isCheck(stack[site])) {
                site++;
            }
            scope.getReporter().report("application", "assert", LogLevel.CRITICAL, message,
                    java.util.Arrays.copyOfRange(stack, site, stack.length));
        }
        return failure;
    }

    /** Whether the frame is a check of an assert statement: a static method answering a boolean. */
    private static boolean isCheck(StackTraceElement frame) {
        try {
            for (java.lang.reflect.Method method : Class.forName(frame.getClassName(), false,
                    Assert.class.getClassLoader()).getDeclaredMethods()) {
                if (method.getName().equals(frame.getMethodName()) && method.getReturnType() == boolean.class
                        && java.lang.reflect.Modifier.isStatic(method.getModifiers())) {
                    return true;
                }
            }
        } catch (ClassNotFoundException e) {
            return false;
        }
        return false;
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
