/*
 * Forwards context menu requests from the list view to the owning FileBrowserWidget, which hands
 * them to its controller together with the widget itself.
 */
package unnamed;

import java.util.List;

class FileBrowserContextMenuContributor implements ContextMenuContributor {

    final FileBrowserWidget owner;

    FileBrowserContextMenuContributor(FileBrowserWidget owner) {
        this.owner = owner;
    }

    @Override
    public void addContextMenuItems(ContentBuilder builder, TreePath path, List<TreePath> selection, InputModifiers modifiers) {
        owner.contributeContextMenu(builder, path, selection, modifiers);
    }

}
