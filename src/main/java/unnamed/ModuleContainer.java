package unnamed;

import java.util.List;

/**
 * The root container of a device's modules, selecting among them.
 */
public class ModuleContainer extends ItemSelectionNode {

    /** The modules held, in grid order. */
    public List getChildren() {
        return getItems();
    }
}
