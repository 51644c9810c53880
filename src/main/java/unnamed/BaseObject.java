package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The base of the document's model objects below Group: handles, components, parameters and the
 * nodes the in-app tests reach.
 */
public abstract class BaseObject extends com.drarovan.ramona.core.ContextNode {

    protected BaseObject() {
    }
}
