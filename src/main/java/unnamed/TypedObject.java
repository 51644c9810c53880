package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * An object of the model that has a type of its own.
 */
public abstract class TypedObject extends BaseHandle {

    protected TypedObject() {
    }
}
