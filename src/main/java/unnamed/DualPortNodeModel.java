package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The views of a dual-port node: each level of its class chain and of its type's chain.
 */
public interface DualPortNodeModel {

    Group asGroup();

    TextContext getTextContext();

    Context2 asContext();

    NodeContext getNodeContext();

    Object clone();
}
