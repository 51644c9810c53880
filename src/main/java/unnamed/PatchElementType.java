package unnamed;

/**
 * Type descriptor of the patch elements; every patch element finds its type through INSTANCE.
 */
public class PatchElementType extends AtomType implements EditableContainerElementType, PatchNodeType,
        PatchItemType, PortOwnerType, NamedElementType, ParameterOwnerType, ModelElementType {

    public static final PatchElementType INSTANCE = new PatchElementType("patch_element", 0);

    protected PatchElementType(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return PatchElement.class;
    }
}
