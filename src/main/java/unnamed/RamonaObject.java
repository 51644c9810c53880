package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * An object of a Ramona component.
 */
public abstract class RamonaObject extends Group implements Context2 {

    protected RamonaObject() {
    }
}
