package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Module named "nitro", and the checks used inside assert statements across the platform,
 * path and window code. Each check hands its condition back, so that callers write
 * {@code assert Checks.check(x != null)}; a failed one is logged with its stack first. The checks
 * that take an object pass for a true Boolean or any other object that is not null. The require
 * checks of arguments (requireNonNull, requireAtLeast, requireGreaterThan) throw instead.
 */
public class Checks extends Module {

    public static final Log LOG = new Log(Logger.getLogger("drarovan.checks"));

    private Checks() {
        super("nitro");
    }

    /** Adds the module to the registry once. */
    public static void register(ModuleRegistry registry) {
        if (registry.getModule("nitro") == null) {
            registry.addModule(new Checks());
        }
    }

    public static void install(ModuleRegistry registry) {
        register(registry);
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

    public static boolean check(Object value) {
        return check(value instanceof Boolean ? (Boolean) value : value != null);
    }

    public static boolean verify(boolean condition) {
        return check(condition);
    }

    public static boolean verify(Object value) {
        return check(value);
    }

    public static boolean verify(boolean condition, String message) {
        return check(condition, message);
    }

    public static boolean argument(boolean condition) {
        return check(condition, "Illegal argument");
    }

    public static boolean checkArgument(boolean condition) {
        return argument(condition);
    }

    public static boolean state(boolean condition) {
        return check(condition, "Illegal state");
    }

    public static boolean checkState(boolean condition) {
        return state(condition);
    }

    public static boolean isTrue(boolean condition) {
        return check(condition);
    }

    public static boolean holds(boolean condition) {
        return check(condition);
    }

    public static boolean expect(boolean condition) {
        return check(condition);
    }

    public static boolean ensure(boolean condition) {
        return check(condition);
    }

    public static boolean require(boolean condition) {
        return check(condition);
    }

    public static boolean requireOther(boolean condition) {
        return check(condition);
    }

    public static boolean requireWithMessage(boolean condition, String message) {
        return check(condition, message);
    }

    /** Logs a report when the condition fails, and answers true so the enclosing assert only logs. */
    public static boolean report(boolean condition) {
        if (!condition) {
            LOG.error("Unexpected state", new AssertionError());
        }
        return true;
    }

    public static void requireNonNull(String name, Object value) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
    }

    public static void requireAtLeast(String name, double value, double minimum) {
        if (!(value >= minimum)) {
            throw new IllegalArgumentException(name + " must be at least " + minimum + " but was " + value);
        }
    }

    public static void requireGreaterThan(String name, double value, double minimum) {
        if (!(value > minimum)) {
            throw new IllegalArgumentException(name + " must be greater than " + minimum + " but was " + value);
        }
    }

    /** The log behind LOG. */
    public static final class Log {
        private final Logger logger;

        Log(Logger logger) {
            this.logger = logger;
        }

        public void warn(String message, Throwable t) {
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

        public void log(Throwable t) {
            error(t);
        }
    }
}
