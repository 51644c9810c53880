package unnamed;

import com.drarovan.ramona.core.ModelObject;

/**
 * The item that a file info area shows (field 7605), as a model object.
 */
public interface ItemReference extends ModelObject {
}
