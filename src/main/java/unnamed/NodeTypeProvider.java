package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A node descriptor seen through its node type: each accessor answers either the type or a new
 * node.
 */
public interface NodeTypeProvider
{
    NodeType componentType();

    GraphNode asComponent();

    Device2 contextType();

    Context2 asContext();

    NodeType delegateType();

    AbstractValidator asDelegate();

    Group asGroup();

    Clip2 groupType();
}
