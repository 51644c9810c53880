package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A core channel as its type descriptor hands it out.
 */
public abstract class RamonaChannel extends AbstractRamonaChannel implements Context2
{
    protected RamonaChannel()
    {
    }
}
