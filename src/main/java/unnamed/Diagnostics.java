package unnamed;

import java.util.function.Supplier;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Checks used inside assert statements, and the logs the packaging, licensing and engine code
 * reports to. A failed check is logged with its stack and returns false, so the enclosing assert
 * fails.
 */
public final class Diagnostics {

  public static final Log log = new Log(Logger.getLogger("drarovan"));
  public static final Log feature = log;
  public static final Log reporter = log;

  private Diagnostics() {
  }

  public static boolean check(boolean condition) {
    if (!condition) {
      log.error("Assertion failed", Assert.failure(null));
    }
    return condition;
  }

  /** Checks that the value is there: a missing (null) value fails the check. */
  public static boolean check(Object value) {
    return check(value != null);
  }

  public static boolean verify(boolean condition) {
    return check(condition);
  }

  public static boolean requireOther(boolean condition) {
    return check(condition);
  }

  public static boolean requireThird(boolean condition) {
    return check(condition);
  }

  /** A log under the names the callers use. */
  public static final class Log {
    private final Logger logger;

    Log(Logger logger) {
      this.logger = logger;
    }

    public boolean isDebugEnabled() {
      return logger.isLoggable(Level.FINE);
    }

    public void debug(String message) {
      logger.fine(message);
    }

    /** The message is built only when debug logging is on. */
    public void debug(Supplier<String> message) {
      if (isDebugEnabled()) {
        logger.fine(message.get());
      }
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
      logger.log(Level.SEVERE, String.valueOf(t), t);
    }

    public void logError(String message) {
      error(message);
    }

    public void logException(Throwable t) {
      error(t);
    }

    public void report(Throwable t) {
      error(t);
    }
  }
}
