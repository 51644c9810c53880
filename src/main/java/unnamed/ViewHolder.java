package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.ModelNode;

/**
 * An object that stands for a view node and gives its descriptors and its other views.
 */
public interface ViewHolder {
    ViewDescriptor getDescriptor();

    ViewNode getNode();

    InspectorPropertyType getSpec();

    ViewCoreNode getCoreNode();

    ObjectDescriptor getObjectDescriptor();

    Context2 asContext();

    ModelNode asModelNode();

    TypeDescriptor getTypeDescriptor();
}
