package unnamed;

/**
 * A processor module as its model sees it: its type and itself under each of its roles, and the
 * control that drives it.
 */
public interface ProcessorHolder extends ControlOwner, StatefulElement, HierarchyElement {

    ModuleType getModuleType();

    Module asModule();

    AtomType getAtomType();

    com.drarovan.ramona.core.Context2 asContext();

    ControlOwnerType getControlOwnerType();

    ControlOwner asControlOwner();

    StatefulElementType getStatefulElementType();

    StatefulElement asStatefulElement();

    HierarchyElementType getHierarchyElementType();

    HierarchyElement asHierarchyElement();

    ProcessorModule asGroup();

    ObjectType getObjectType();

    StatefulControl getControl();
}
