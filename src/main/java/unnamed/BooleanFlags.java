package unnamed;

/**
 * A parameter with three boolean properties, each with a reference that names it in recorded
 * changes, and the owner and type under each of its roles.
 */
public interface BooleanFlags extends SourceContainer, LocatedObject, MasterNode {

    com.drarovan.ramona.core.PropertyReference createValueTarget();

    boolean isValue();

    void setValue(boolean value);

    com.drarovan.ramona.core.PropertyReference createSecondaryTarget();

    boolean isSecondary();

    void setSecondary(boolean secondaryValue);

    com.drarovan.ramona.core.PropertyReference createTertiaryTarget();

    boolean isTertiary();

    ModulationTarget getParentNode();

    OwnerObject getOwnerObject();

    OwnerNode getOwnerNode();

    com.drarovan.ramona.core.Context2 getContext();

    ObjectType getObjectType();

    TargetType getTargetType();

    OwnerElement getOwnerElement();

    NodeType getNodeType();

    com.drarovan.ramona.core.ContextNode getParentContext();

    ElementType getElementType();

    SourceContainer getSourceContainer();

    ContainerType getContainerType();

    LocatedObject getLocation();

    ComponentType getComponentType();

    DocumentNode getDocumentNode();

    EntityType getEntityType();

    MasterNode getMasterNode();

    com.drarovan.ramona.core.Group getGroup();

    ContextType getContextType();
}
