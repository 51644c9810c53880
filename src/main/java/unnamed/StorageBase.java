package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Base of the storage objects.
 */
public abstract class StorageBase extends Group {
}
