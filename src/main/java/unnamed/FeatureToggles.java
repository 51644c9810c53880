/*
 * Named loggers backed by java.util.logging: get, named and of all return the instance cached for
 * a name, and each instance writes to the Logger named "drarovan." plus that name. debug logs at
 * FINE, info and log at INFO, warn and warning at WARNING, and the error, logError, logException,
 * report and reportError methods at SEVERE, mostly by delegating to error.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The log of one feature, by its name ("base-activation", "test"): one instance a name, shared by
 * every caller.
 */
public class FeatureToggles {

    /**
     * FeatureFlags keeps its own map, so one name looked up through both classes gives two objects
     * that write to the same Logger.
     */
    private static final Map<String, FeatureToggles> byName = new ConcurrentHashMap<>();

    private final String name;
    private final Logger logger;

    protected FeatureToggles(String name) {
        this.name = name;
        this.logger = Logger.getLogger("drarovan." + name);
    }

    public static FeatureToggles get(String name) {
        // computeIfAbsent on a ConcurrentHashMap runs the constructor at most once per name even
        // with concurrent callers; a null name throws NullPointerException.
        return byName.computeIfAbsent(name, FeatureToggles::new);
    }

    public static FeatureToggles named(String name) {
        return get(name);
    }

    public static FeatureToggles of(String name) {
        return get(name);
    }

    public String getName() {
        return name;
    }

    public void debug(String message) {
        logger.fine(message);
    }

    public void info(String message) {
        logger.info(message);
    }

    public void log(String message) {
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

    /**
     * Logs an error with the text of where it happened, such as a stack trace.
     */
    public void error(String message, String details) {
        // With null or empty details only the message is logged; otherwise the details follow the
        // message on a second line.
        logger.severe(details == null || details.isEmpty() ? message : message + "\n" + details);
    }

    public void warning(String message, String details) {
        logger.warning(details == null || details.isEmpty() ? message : message + "\n" + details);
    }

    public void error(Throwable t) {
        logger.log(Level.SEVERE, String.valueOf(t), t);
    }

    public void error(String message, Throwable t) {
        logger.log(Level.SEVERE, message, t);
    }

    public void logError(Throwable t) {
        error(t);
    }

    public void logError(String message, Throwable t) {
        error(message, t);
    }

    public void logException(Throwable t) {
        error(t);
    }

    /**
     * Logs an exception that was caught and not rethrown, with its stack.
     */
    public void report(Throwable t) {
        error(t);
    }

    public void report(String message, Throwable t) {
        error(message, t);
    }

    public void reportError(Throwable t) {
        error(t);
    }

    @Override
    public String toString() {
        return name;
    }
}
