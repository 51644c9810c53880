package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * An object of a document that is also a group of the model tree; its type (see getType) says
 * what kind of object it is.
 */
public abstract class DocumentObject extends Group implements com.drarovan.ramona.core.DocumentObject {

    /** Called once the object is set up; nothing to do here. */
    protected void onInit() {
    }
}
