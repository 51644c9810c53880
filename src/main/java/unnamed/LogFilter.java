package unnamed;

/**
 * Decides whether a log message is passed on. A filter looks either at the whole message or at
 * its parts; each form hands over to the other, so a subclass overrides one of them. A final
 * filter's decision ends the search through the filters after it.
 */
public abstract class LogFilter
{
   private final String name;

   protected LogFilter( )
   {
      this( null );
   }

   protected LogFilter( final String name )
   {
      this.name = name;
   }

   public String getName( )
   {
      return name;
   }

   public boolean isFinal( )
   {
      return false;
   }

   public boolean accept( final LogMessage message )
   {
      return accept( message.getText( ), message.getExtraText( ), message.getLevel( ), message.getLoggerName( ),
         message.getStackTrace( ) );
   }

   public boolean accept( final String message, final String extraMessage, final LogLevel level,
      final String loggerName, final StackTraceElement[] stackTrace )
   {
      return accept( new LogMessage( message, extraMessage, level, loggerName, stackTrace ) );
   }
}
