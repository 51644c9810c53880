package unnamed;

import java.util.List;

/**
 * A node of the document that holds a list of child objects.
 */
public abstract class CollectionNode extends SlotList<com.drarovan.ramona.core.Group> {

    protected CollectionNode() {
    }

    public com.drarovan.ramona.core.Group getParentNode() {
        return getParent();
    }

    public List getChildren() {
        return getAll();
    }

    public com.drarovan.ramona.core.Group getChild(int index) {
        return getSlot(index);
    }
}
