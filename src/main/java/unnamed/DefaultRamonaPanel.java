/*
 * Concrete panel that adds nothing to its base and is built from a context.
 */
package unnamed;

public class DefaultRamonaPanel extends com.drarovan.ramona.core.RamonaPanel
{
   public DefaultRamonaPanel( RamonaContext context )
   {
      super( context );
   }
}
