package unnamed;


import com.drarovan.ramona.core.ModelElement;
/**
 * A patch element as its model sees it: its type under each of the roles it plays, and itself
 * under each of those roles.
 */
public interface PatchElementModel extends PatchNode, PatchItem, PortOwner, NamedElement, ParameterOwner {

    EditableContainerElementType getEditableContainerElementType();

    EditableContainerElement asEditableContainerElement();

    AtomType getAtomType();

    com.drarovan.ramona.core.Context2 asContext();

    PatchNodeType getPatchNodeType();

    PatchNode asPatchNode();

    PatchItemType getPatchItemType();

    PatchItem asPatchItem();

    PortOwnerType getPortOwnerType();

    PortOwner asPortOwner();

    NamedElementType getNamedElementType();

    NamedElement asNamedElement();

    ParameterOwnerType getParameterOwnerType();

    ParameterOwner asParameterOwner();

    ModelElementType getModelElementType();

    ModelElement asModelElement();

    com.drarovan.ramona.core.Group asGroup();

    ObjectType getObjectType();
}
