package unnamed;

/**
 * A core device as its type descriptor hands it out.
 */
public abstract class RamonaDevice2 extends AbstractRamonaDevice2
{
  protected RamonaDevice2() {
  }
}
