package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.ModelNode;

/**
 * The object an attachment holder was created for, seen as a context, a handle and a node of the
 * model.
 */
public interface AttachableObject extends Context2, HandleObject, ModelNode {
}
