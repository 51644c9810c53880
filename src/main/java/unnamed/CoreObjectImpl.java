package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * A core object as its type descriptor hands it out.
 */
public abstract class CoreObjectImpl extends AbstractCoreObject implements Context2 {

    protected CoreObjectImpl() {
    }
}
