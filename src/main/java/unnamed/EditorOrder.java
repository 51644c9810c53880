package unnamed;

/**
 * Ordered view, the instances that PeerOrder describes.
 */
public abstract class EditorOrder extends EditorSelection {

    protected EditorOrder() {
    }
}
