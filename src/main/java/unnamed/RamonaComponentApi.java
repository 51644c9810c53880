package unnamed;

/**
 * A Ramona component as its model sees it: its type and a copy of it under each of its roles.
 */
public interface RamonaComponentApi extends RamonaElement {

    ObjectType getObjectType();

    RamonaObject copyObject();

    Device2 getComponentType();

    com.drarovan.ramona.core.Context2 copyContext();

    ElementType getElementType();

    RamonaElement copyElement();

    com.drarovan.ramona.core.Group copyGroup();

    Clip2 getNodeType();
}
