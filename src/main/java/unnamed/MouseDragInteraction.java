package unnamed;

/**
 * The interaction a mouse press on a widget starts, which follows the drag until release.
 */
public interface MouseDragInteraction {
}
