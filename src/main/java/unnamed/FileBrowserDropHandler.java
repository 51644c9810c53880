/*
 * Drag source for FileBrowserWidget: any selection may be dragged, and the clipboard contents come
 * from the widget's dropItems, which delegates to the controller.
 */
package unnamed;

import java.util.List;

class FileBrowserDropHandler implements DragSource {
    final FileBrowserWidget owner;

    FileBrowserDropHandler(FileBrowserWidget owner) {
        this.owner = owner;
    }

    @Override
    public boolean canDrag(List<TreePath> paths) {
        return true;
    }

    @Override
    public void fillClipboard(List<TreePath> paths, ClipboardBuilder builder) {
        owner.dropItems(paths, builder);
    }
}
