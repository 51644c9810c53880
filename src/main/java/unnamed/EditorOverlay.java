package unnamed;

/**
 * TODO
 */
public interface EditorOverlay {
}
