package unnamed;

/**
 * A component with a style, the instances that PeerStyle describes.
 */
public abstract class EditorStyle extends EditorBounds {

    protected EditorStyle() {
    }
}
