package unnamed;

/**
 * An object that owns parameters: a device, a track or a module. Its parameters, ports and
 * sends find it as their owner, and through it their names, colours, settings and modulation.
 */
public interface ParameterOwner extends OwnerObject, OwnerNode, OwnerElement, ModelItem, com.drarovan.ramona.core.Context2 {

    String getName();

    /** The context of the text the owner shows. */
    TextContext getTextContext();

    /** The name as it is shown, qualified where the plain name is ambiguous. */
    String getDisplayName();

    /** The property that holds the name. */
    Property getNameProperty();

    /** The label text of the owner (its name as shown on labels). */
    String getLabel();

    /** The id of the owner's kind, naming its icon; null for the owners without one. */
    String getUid();

    boolean hasColor();

    boolean isSelected();

    /** The position of child among the owner's parameters or ports, or -1. */
    int indexOf(Object child);

    /** True when the owner may be used in document. */
    boolean acceptsDocument(com.drarovan.flt.document.core.iface.ProjectDocument document);

    /** The object of the given class that this owner stands for or holds, or null. */
    Object getAdapter(Class type);

    /** The preset settings of the owner's values, or null. */
    PresetSlot getPresetSlot();

    /** The modulation target of the owner, or null. */
    ModulationTarget getModulationTarget();

    /**
     * Whether the owner can be reached from the module context: it is the context itself or lies
     * inside it in the model. A panel item pasted into the context keeps links only to such owners.
     */
    default boolean isAccessibleFrom(ModuleContext context) {
        if (context == null) {
            return false;
        }
        if (context == this) {
            return true;
        }
        if (!(this instanceof com.drarovan.ramona.core.Group)) {
            return false;
        }
        for (com.drarovan.ramona.core.Group group = ((com.drarovan.ramona.core.Group) this).getParent(); group != null; group = group.getParent()) {
            if (group == context) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes in a parameter whose binding was refreshed: the owner holds it again under the member it
     * is attached by, so the owner's members list it once more. With notify the parameter is
     * attached again even when it is still held here.
     */
    default void update(final com.drarovan.ramona.core.Group parameter, final boolean notify) {
        if (!(this instanceof com.drarovan.ramona.core.Group) || parameter.getParentKey() == null) {
            return;
        }
        if (notify || parameter.getParent() != this) {
            parameter.attach(parameter.getParentKey(), (com.drarovan.ramona.core.Group) this);
        }
    }
}
