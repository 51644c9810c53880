package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Base of the core device classes: a component that is the source of parameter values.
 */
public abstract class RamonaDeviceBase extends SourceAlt implements Context2
{
  protected RamonaDeviceBase() {
  }
}
