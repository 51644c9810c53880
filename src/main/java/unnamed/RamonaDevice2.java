package unnamed;

/**
 * A core device as its type descriptor hands it out.
 */
public abstract class RamonaDevice2 extends AbstractRamonaDevice2
  implements com.drarovan.ramona.core.ModelNode, com.drarovan.ramona.core.ModelObject, com.drarovan.ramona.core.ModelElement
{
  protected RamonaDevice2() {
  }
}
