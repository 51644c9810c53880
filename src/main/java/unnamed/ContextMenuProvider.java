package unnamed;

import java.util.List;

/**
 * Fills the context menu of a tree list for the focused item and the selected items.
 */
@FunctionalInterface
public interface ContextMenuProvider {
    void addItems(ContentBuilder menu, TreeItem focused, List<TreeItem> selection, InputModifiers modifiers);
}
