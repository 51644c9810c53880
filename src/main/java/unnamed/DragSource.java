package unnamed;

import java.util.List;

/**
 * Lets the items of a tree or list view be dragged: it says which selections can be dragged and
 * puts their content on the drag clipboard.
 */
public interface DragSource {
  boolean canDrag(List<TreePath> paths);

  void fillClipboard(List<TreePath> paths, ClipboardBuilder builder);
}
