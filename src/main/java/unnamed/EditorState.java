package unnamed;

/**
 * Stateful view, the instances that PeerState describes.
 */
public abstract class EditorState extends EditorOrder {

    protected EditorState() {
    }
}
