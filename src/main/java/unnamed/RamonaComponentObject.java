package unnamed;

/**
 * A ramona component as the object its copies are: the concrete kind of RamonaComponentBase that
 * the component type copies each instance as.
 */
public abstract class RamonaComponentObject extends RamonaComponentBase
{
   protected RamonaComponentObject()
   {
   }
}
