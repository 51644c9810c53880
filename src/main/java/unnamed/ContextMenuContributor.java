package unnamed;

import java.util.List;

/**
 * Adds entries to a context menu; tree views also say which item was clicked and what is
 * selected.
 */
public interface ContextMenuContributor {
  default void addMenuItems(ContentBuilder builder) {
  }

  default void addContextMenuItems(ContentBuilder builder, TreePath path, List<TreePath> selection,
      InputModifiers modifiers) {
    addMenuItems(builder);
  }
}
