/*
 * Wraps a java.util.logging logger named with the prefix "drarovan." before the given name,
 * mapping debug to FINE, info to INFO, warn to WARNING and error to SEVERE.
 */
package unnamed;

import java.util.logging.Level;

/**
 * A named log of the application.
 */
public final class Logger {

    private final java.util.logging.Logger logger;

    private Logger(String name) {
        // java.util.logging hands back the same logger for the same full name, so wrappers made
        // for one name share its level and handlers.
        this.logger = java.util.logging.Logger.getLogger("drarovan." + name);
    }

    public static Logger forName(String name) {
        return new Logger(name);
    }

    public boolean isDebugEnabled() {
        return logger.isLoggable(Level.FINE);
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

    public void error(Throwable t) {
        logger.log(Level.SEVERE, String.valueOf(t), t);
    }

    public void error(String message, Throwable t) {
        logger.log(Level.SEVERE, message, t);
    }
}
