package unnamed;

/**
 * A core node as its model sees it: its type and a copy of it under each of its roles.
 */
public interface CoreNodeMarker extends com.drarovan.ramona.core.Context2 {

    NodeType getNodeType();

    com.drarovan.ramona.core.CoreNode copyNode();

    ContextType getContextType();

    com.drarovan.ramona.core.Context2 copyContext();

    com.drarovan.ramona.core.CoreObject copyObject();

    ObjectType getObjectType();
}
