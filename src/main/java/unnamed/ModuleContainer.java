package unnamed;

import java.util.List;

/**
 * The root container of a device's modules, selecting among them.
 */
public class ModuleContainer extends ItemSelectionNode {

    private final ModuleContainer parent;

    public ModuleContainer() {
        this(null);
    }

    /** A container nested in the parent container. */
    public ModuleContainer(ModuleContainer parent) {
        this.parent = parent;
    }

    /** The outermost container this one is nested in, or itself. */
    public ModuleContainer getRoot() {
        return parent == null ? this : parent.getRoot();
    }

    /** The modules held, in grid order. */
    public List getChildren() {
        return getItems();
    }
}
