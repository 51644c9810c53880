package unnamed;

/**
 * A document object as its persistent model sees it: its type and a copy of it under each of its
 * roles.
 */
public interface Persistable extends Element, Item, Entity, com.drarovan.ramona.core.CoreObject,
        com.drarovan.ramona.core.CoreValue {

    ObjectBaseType getObjectBaseType();

    DocumentObjectBase copyObjectBase();

    Device2 getCoreObjectType();

    com.drarovan.ramona.core.CoreObject copyCoreObject();

    ElementType getElementType();

    Element copyElement();

    NodeType getNodeType();

    Node copyNode();

    ItemType getItemType();

    Item copyItem();

    EntityType getEntityType();

    Entity copyEntity();

    com.drarovan.ramona.core.CoreValue copyCoreValue();

    Clip2 getCoreValueType();
}
