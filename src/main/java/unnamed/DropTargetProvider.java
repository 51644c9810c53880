package unnamed;

/**
 * Decides what dropping on a row of a tree view does: the drop action for the row's path, where
 * the pointer is on the row (0 at its top, 1 at its bottom), or null when nothing can be dropped.
 */
public interface DropTargetProvider {
  DropAction getDropAction(TreePath path, long time, float position, DragInfo info);
}
