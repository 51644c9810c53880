package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.ModelNode;

/**
 * A string parameter seen at each level of the model: the node it is at each level, and the types
 * that describe it.
 */
public interface StringValueHolder {

    StringNode asStringNode();

    ObjectDescriptor getObjectDescriptor();

    Context2 asContext();

    ModelNode asModelNode();

    TypeDescriptor getTypeDescriptor();
}
