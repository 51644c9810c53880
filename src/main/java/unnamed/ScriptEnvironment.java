package unnamed;

import javax.script.Bindings;
import javax.script.ScriptEngine;

/**
 * The scripting environment the program runs scripts in: it creates the script engine and binds
 * enums for scripts. One environment is registered for the program.
 */
abstract class ScriptEnvironment
{
   private static ScriptEnvironment current;

   protected static void register( final ScriptEnvironment environment )
   {
      current = environment;
   }

   /** The registered environment, or null before one is installed. */
   public static ScriptEnvironment getCurrent( )
   {
      return current;
   }

   /** A new script engine, or null when none is available. */
   public abstract ScriptEngine createEngine( );

   public abstract void bindEnum( String name, Class enumClass, Bindings bindings );
}
