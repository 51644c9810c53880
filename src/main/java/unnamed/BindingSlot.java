/*
 * Abstract slot for one bound node, identified by a source container and an index. Equality
 * requires the same concrete class, the very same source container object, the same index, and
 * whatever extra test a subclass adds in sameAs. attach builds the node through the subclass's
 * create and registers it with the factory. detach unregisters it and disposes it only once it is
 * no longer attached, after which the slot can be attached again.
 */
package unnamed;

abstract class BindingSlot {
    private final TrackContainer sourceKey;
    private final int index;
    private Component node;
    private Color3 context;

    protected BindingSlot(TrackContainer parameterowner, int i, Color3 color3) {
        sourceKey = parameterowner;
        index = i;
        context = color3;
    }

    public TrackContainer getSourceKey() {
        return sourceKey;
    }

    public int getIndex() {
        return index;
    }

    public Component getNode() {
        return node;
    }

    public TrackNode getSpecificNode() {
        if (node instanceof TrackNode)
            return (TrackNode) node;
        else
            return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (obj == null || obj.getClass() != getClass())
            return false;
        BindingSlot bindingslot = (BindingSlot) obj;
        // The source containers are compared by reference, not by equals.
        return sourceKey == bindingslot.sourceKey && index == bindingslot.index && sameAs(bindingslot);
    }

    protected boolean sameAs(BindingSlot bindingslot) {
        return true;
    }

    void attach(BindingFactory bindingfactory) {
        // Attaching twice without a detach in between breaks this assertion.
        assert Assertions3.check(node == null);
        node = create(bindingfactory);
        assert Assertions3.check(node != null);
        bindingfactory.registerNode(node);
    }

    void detach(BindingFactory bindingfactory) {
        assert Assertions3.check(node != null);
        if (node == null)
            return;
        bindingfactory.unregisterNode(node);
        assert Assertions3.check(!node.isAttached());
        // The node is disposed and cleared only if unregistering left it detached; otherwise the
        // slot keeps its reference.
        if (!node.isAttached()) {
            node.dispose();
            assert Assertions3.check(!node.isAttached());
            node = null;
        }
        assert Assertions3.check(node == null);
    }

    protected abstract Component create(BindingFactory bindingfactory);

    public Color3 getContext() {
        return context;
    }
}
