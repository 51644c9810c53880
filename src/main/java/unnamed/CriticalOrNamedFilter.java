/*
 * Accepts a log message when its level is CRITICAL, whatever its logger, and otherwise only when
 * its logger name is in the set copied from the constructor's collection.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class CriticalOrNamedFilter extends LogFilter
{
   public CriticalOrNamedFilter( final Collection names )
   {
      this.allowedNames = new HashSet( names );
   }

   @Override
   public boolean accept( final LogMessage message )
   {
      final String loggerName = message.getLoggerName();
      if( message.getLevel() == LogLevel.CRITICAL )
      {
         // critical log level always gets logged
         return true;
      }
      else
      {
         return this.allowedNames.contains( loggerName );
      }
   }

   private final Set allowedNames;
}
