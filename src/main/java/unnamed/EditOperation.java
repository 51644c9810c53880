package unnamed;

/**
 * What an edit of a clip does: move it, resize it by an edge, or stretch its content with it.
 */
public enum EditOperation {

    MOVE,
    RESIZE,
    STRETCH
}
