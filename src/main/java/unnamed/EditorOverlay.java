package unnamed;

/**
 * The overlay an editor shows when it is read-only.
 */
public interface EditorOverlay extends Overlay {
}
