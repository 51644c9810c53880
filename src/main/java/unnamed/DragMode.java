package unnamed;

/**
 * What dragging events does to them.
 */
public enum DragMode {
    MOVE,
    COPY,
    RESIZE_START,
    RESIZE_END
}
