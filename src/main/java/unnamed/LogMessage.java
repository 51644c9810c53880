package unnamed;

/**
 * One message of the log: its text, any extra text, its level, the name of the logger that
 * wrote it and where it was written.
 */
public class LogMessage
{
   private final String text;
   private final String extraText;
   private final LogLevel level;
   private final String loggerName;
   private final StackTraceElement[] stackTrace;

   public LogMessage( final String text, final String extraText, final LogLevel level, final String loggerName,
      final StackTraceElement[] stackTrace )
   {
      this.text = text;
      this.extraText = extraText;
      this.level = level;
      this.loggerName = loggerName;
      this.stackTrace = stackTrace;
   }

   public String getText( )
   {
      return text;
   }

   public String getExtraText( )
   {
      return extraText;
   }

   public LogLevel getLevel( )
   {
      return level;
   }

   public String getLoggerName( )
   {
      return loggerName;
   }

   public StackTraceElement[] getStackTrace( )
   {
      return stackTrace;
   }
}
