/*
 * Holds a double value and a boolean value for a task as two property objects made with the
 * instance, starting at 0 and true. Setters may be called from any thread, but the properties
 * themselves are only written on the main thread. Reads of the double assert that they run on that
 * thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class AbstractParameter6 extends Task
{
   protected AbstractParameter6( Owner2 parent, String name )
   {
      super( parent, name );
   }

   protected AbstractParameter6( Owner2 parent, String name, Executor executor )
   {
      super( parent, name, executor );
   }

   public Listenable getBoolProp()
   {
      return boolProp;
   }

   public ObjectCollectionSource getDoubleProp()
   {
      assert BackgroundTaskChecks.require( MainThread.isCurrent() );
      return doubleProp;
   }

   public double getDoubleValue()
   {
      assert BackgroundTaskChecks.require( MainThread.isCurrent() );
      return doubleProp.getDoubleValue();
   }

   public void setDoubleValue( final double doubleValue )
   {
      // The 0 to 1 range is checked only when assertions are enabled; otherwise any value is
      // passed on.
      assert BackgroundTaskChecks.require( doubleValue >= 0. && doubleValue <= 1. );
      if ( MainThread.isCurrent() )
      {
         doubleProp.setDoubleValue( doubleValue );
      }
      else
      {
         // Posted writes happen later, so a read made right after this call may still see the old
         // value.
         MainThread.post( () -> doubleProp.setDoubleValue( doubleValue ) );
      }
   }

   public void setBoolValue( boolean boolValue )
   {
      if ( MainThread.isCurrent() )
      {
         boolProp.setBoolValue( boolValue );
      }
      else
      {
         MainThread.post( () -> boolProp.setBoolValue( boolValue ) );
      }
   }

   private final ObjectCollectionSource doubleProp = new DoubleParameter( 0. );

   private final Listenable boolProp = new BooleanSetting2( true );
}
