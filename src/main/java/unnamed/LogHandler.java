package unnamed;

/**
 * Takes a log message, given by its parts; says whether it took it.
 */
public interface LogHandler
{
   boolean accept( String message, String extraMessage, LogLevel level, String loggerName,
      StackTraceElement[] stackTrace );
}
