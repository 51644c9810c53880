/*
 * Gives a collection node typed views and accessors. Descriptor-typed accessors return the
 * DeviceCollectionDescriptor.INSTANCE singleton, as-views go through asRootNode, and the parent
 * and child accessors narrow the base class's results to Toggleable2. getParentNode, getLastChild
 * and asTyped all route through getFirstChild, while getChild and getEntryAt route through
 * getChildAt.
 */
package unnamed;

import java.util.List;

public abstract class AbstractDeviceCollection extends CollectionNode implements DeviceCollectionModel {

    protected AbstractDeviceCollection() {
    }

    protected final void clearSelection() {
    }

    public DeviceCollection asRootNode() {
        return (DeviceCollection) DeviceCollectionDescriptor.INSTANCE.cast((com.drarovan.ramona.core.Atom) (DeviceCollection) this);
    }

    public DeviceCollectionDescriptor getDescriptor() {
        return DeviceCollectionDescriptor.INSTANCE;
    }

    public Toggleable2 getFirstChild() {
        // Calls super.getParentNode, not getParentNode, because this class overrides getParentNode
        // to call this method, and the unqualified call would recurse without end. The cast throws
        // ClassCastException if the parent is not a Toggleable2.
        return (Toggleable2)super.getParentNode();
    }

    @Override
    public List getChildren() {
        return super.getChildren();
    }

    public Toggleable2 getChildAt(int index) {
        // Uses super.getChild for the same reason: the getChild override below delegates back
        // here.
        return (Toggleable2)super.getChild(index);
    }

    @Override
    public CollectionDescriptor getTypeInfo() {
        return getDescriptor();
    }

    @Override
    public CollectionNode asNode() {
        return asRootNode();
    }

    @Override
    public ObjectDescriptor getLayout() {
        return getDescriptor();
    }

    @Override
    public com.drarovan.ramona.core.Atom getEntryAt(int index) {
        return getChildAt(index);
    }

    @Override
    public com.drarovan.ramona.core.Atom getLastChild() {
        return getFirstChild();
    }

    @Override
    public com.drarovan.ramona.core.Atom asCollection() {
        return asRootNode();
    }

    @Override
    public com.drarovan.ramona.core.Group getChild(int index) {
        return getChildAt(index);
    }

    @Override
    public com.drarovan.ramona.core.Group getParentNode() {
        return getFirstChild();
    }

    @Override
    public ContainerDescriptor getKind() {
        return getDescriptor();
    }

    @Override
    public SlotList asSlotList() {
        return asRootNode();
    }

    @Override
    public com.drarovan.ramona.core.Group asDevice() {
        return asRootNode();
    }

    @Override
    public Clip2 getMeta() {
        return getDescriptor();
    }

    @Override
    public Object clone() {
        AbstractDeviceCollection context = this;
        return context.asRootNode();
    }

    @Override
    public Toggleable2 asTyped() {
        return getFirstChild();
    }

}
