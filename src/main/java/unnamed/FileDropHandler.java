/*
 * Drag source for the overview list: a selection may be dragged once any of its items maps to a
 * file or folder through the controller, or is a labeled item. The clipboard is filled by the
 * controller.
 */
package unnamed;

import java.util.List;

import com.drarovan.flt.document.core.iface.LabeledItem;
class FileDropHandler implements DragSource {
    final FileBrowserOverviewWidget owner;

    FileDropHandler(final FileBrowserOverviewWidget owner) {
        this.owner = owner;
    }

    @Override
    public boolean canDrag(List<TreePath> paths) {
        // The first draggable item decides; an empty selection cannot be dragged.
        for (TreePath path : paths) {
            final Object value = path.getLastValue();
            if (owner.controller.getFile(value) != null) {
                // File or folder
                return true;
            } else if (value instanceof LabeledItem) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void fillClipboard(List<TreePath> paths, ClipboardBuilder builder) {
        owner.controller.fillClipboard(paths, builder);
    }
}
