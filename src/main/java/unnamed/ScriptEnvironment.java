package unnamed;

import javax.script.Bindings;
import javax.script.ScriptEngine;
import javax.script.SimpleBindings;

/**
 * The scripting environment the program runs scripts in: it creates the script engine and binds
 * enums for scripts. One environment is registered for the program.
 */
public abstract class ScriptEnvironment
{
   private static ScriptEnvironment current;

   /** The names every script and expression of this environment sees, such as the bound enums. */
   private final Bindings globals = new SimpleBindings();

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

   /** The global bindings of this environment. */
   public Bindings getGlobals( )
   {
      return globals;
   }
}
