package unnamed;

/**
 * A spec as its model sees it: its type and itself under each of its roles.
 */
public interface SpecMarker extends SpecNode, SpecElement, SpecItem, SpecEntry, com.drarovan.ramona.core.Context2,
        com.drarovan.ramona.core.CoreObject {

    SpecBaseType getSpecBaseType();

    SpecBase copySpecBase();

    ContextType getContextType();

    com.drarovan.ramona.core.Context2 copyContext();

    SpecNodeType getSpecNodeType();

    SpecNode copySpecNode();

    SpecElementType getSpecElementType();

    SpecElement copySpecElement();

    SpecItemType getSpecItemType();

    SpecItem copySpecItem();

    SpecEntryType getSpecEntryType();

    SpecEntry copySpecEntry();

    com.drarovan.ramona.core.CoreObject copyObject();

    ObjectType getObjectType();
}
