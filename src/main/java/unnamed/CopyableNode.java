package unnamed;

/**
 * A widget node that is copied through its type: its type and a copy of it under each of its
 * roles.
 */
public interface CopyableNode extends ComponentObject, com.drarovan.ramona.core.CoreObject {

    CellWidget getBaseType();

    AbstractTimelineBase copyBase();

    BaseNodeType getNodeType();

    com.drarovan.ramona.core.CoreObject copyCore();

    ComponentType getComponentType();

    ComponentObject copyComponent();

    ElementType getElementType();

    ElementObject copyElement();

    ModelType getModelType();

    com.drarovan.ramona.core.ModelObject copyModel();

    com.drarovan.ramona.core.Group copyGroup();

    ObjectType getObjectType();
}
