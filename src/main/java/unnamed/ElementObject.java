package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * An element of the model as an object of its tree: its parent is an element too.
 */
public abstract class ElementObject extends BaseObject {

    protected ElementObject() {
    }
}
