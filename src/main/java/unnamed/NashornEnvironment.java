/*
 * Script environment backed by the Nashorn engine; install registers one new instance.
 * createEngine sets the engine options before creating it, and bindEnum exposes an enum to scripts
 * as a map from constant name to constant.
 */
package unnamed;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.script.Bindings;
import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;

public class NashornEnvironment extends ScriptEnvironment
{
   public static void install()
   {
      register( new NashornEnvironment() );
   }

   private NashornEnvironment()
   {
   }

   @Override
   public ScriptEngine createEngine()
   {
      // This system property is JVM-wide and is set again on every call, before the engine is
      // created; it selects ES6 and turns off Java access from scripts.
      System.setProperty( "nashorn.args", "--language=es6 --no-java" );

      final ScriptEngineManager manager = new ScriptEngineManager();
      // getEngineByName returns null when no engine of that name is available.
      return manager.getEngineByName( "nashorn" );
   }

   @Override
   public void bindEnum(
      final String name,
      final Class enumClass,
      final Bindings bindings )
   {
      final EnumSet set = EnumSet.allOf( enumClass );

      final Map mappings = new HashMap( set.size() );

      for( final Iterator i = set.iterator(); i.hasNext(); )
      {
         final Enum e = ( Enum ) i.next();
         mappings.put( e.name(), e );
      }

      // For an enum with constants A and B, scripts see under name a map from "A" to A and from
      // "B" to B.
      bindings.put( name, mappings );
   }
}
