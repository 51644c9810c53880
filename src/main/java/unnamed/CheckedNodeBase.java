package unnamed;

/**
 * Checked node, the instances that CheckedDescriptorBase describes.
 */
public abstract class CheckedNodeBase extends PaddedBox {

    protected CheckedNodeBase() {
    }

    // The object seen as its own type and as each type above it.

    public CheckedNodeBase asCheckedNode() {
        return this;
    }

    public PeerLayout asPeerLayout() {
        return CheckedDescriptorBase.INSTANCE;
    }

    public PaddedBox asPaddedBox() {
        return this;
    }

    public PeerStyle asPeerStyle() {
        return CheckedDescriptorBase.INSTANCE;
    }

    public EditorStyle asEditorStyle() {
        return this;
    }

    public PeerBounds asPeerBounds() {
        return CheckedDescriptorBase.INSTANCE;
    }

    public EditorBounds asEditorBounds() {
        return this;
    }

    public PeerInput asPeerInput() {
        return CheckedDescriptorBase.INSTANCE;
    }

    public PeerTiming asPeerTiming() {
        return CheckedDescriptorBase.INSTANCE;
    }

    public EditorDelegate asEditorDelegate() {
        return this;
    }
}
