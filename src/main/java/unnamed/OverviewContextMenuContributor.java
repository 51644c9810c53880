/*
 * Forwards context menu requests from the overview list to FileBrowserOverviewWidget, which passes
 * them to its controller along with the widget.
 */
package unnamed;

import java.util.List;

class OverviewContextMenuContributor implements ContextMenuContributor {

    final FileBrowserOverviewWidget owner;

    OverviewContextMenuContributor(FileBrowserOverviewWidget owner) {
        this.owner = owner;
    }

    @Override
    public void addContextMenuItems(ContentBuilder builder, TreePath path, List<TreePath> selection, InputModifiers modifiers) {
        owner.contributeContextMenu(builder, path, selection, modifiers);
    }
}
