package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Base of the storage objects.
 */
public abstract class StorageBase extends Group {

    /** Hook run first when the storage is set up. */
    protected void initializeStorage() {
    }

    /** Hook that fills the storage once it is set up. */
    protected void initStorage() {
    }

    protected void finishInit() {
        finishCreation();
    }

}
