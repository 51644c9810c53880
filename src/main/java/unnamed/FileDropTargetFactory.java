/*
 * Chooses what a drop onto a row of the overview list does. Over a folder, when the clipboard
 * holds a clipboard target, it prepares a copy insertion into that folder. Otherwise, over a
 * location entry or the locations node, it prepares linking the dropped files into the location
 * list at a computed index. Any other row gets no action.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.ClipboardTarget;
import com.drarovan.flt.document.core.iface.clipboard.FileExportTarget;
import com.drarovan.flt.document.core.iface.clipboard.FileSystemInsertionPoint;
import com.drarovan.flt.prefs.LocationEntry;
import com.drarovan.flt.prefs.LocationList;

import java.io.File;
import java.util.List;

class FileDropTargetFactory implements DropTargetProvider {
    final FileBrowserOverviewWidget owner;

    FileDropTargetFactory(FileBrowserOverviewWidget owner) {
        this.owner = owner;
    }

    @Override
    public DropAction getDropAction(TreePath path,
                                    final long mayaNanotime, float percentage, DragInfo info) {
        final Clipboard clipboard = info.getClipboard();
        final Object value = path.getLastValue();
        final File file = owner.controller.getFile(value);

        // A folder row with no clipboard target on the clipboard falls through to the location
        // checks below.
        if (file != null && file.isDirectory()) {
            // Drop into a directory
            final ClipboardTarget target = (ClipboardTarget) clipboard.getContent().getObject(ClipboardTarget.class);

            if (target != null) {
                final ClipboardResult result = new FileSystemInsertionPoint(file,
                    (FileExportTarget) owner.findAncestor(BrowserPanel.class)).createInsertion(target, 0);
                if (result != null) {
                    return new DropIntoDirectoryAction(this, path, mayaNanotime, DropPosition.ONTO, com.drarovan.windowing_system.DropOperation.COPY, result);
                }
                // Once a clipboard target exists, a folder row never becomes a link drop, even
                // when no insertion can be made.
                return null;
            }
        }

        final LocationList prefs = owner.controller.getPreferences().getLocations();
        final List<File> files = clipboard.getContent().getObjects(File.class);
        int dropIndex = -1;

        if (value instanceof LocationEntry) {
            dropIndex = prefs.indexOf((Location) value);
            // A percentage of 0.5 or more places the drop after the entry. Example: an entry at
            // index 2 gives 3 at 0.7 and stays 2 at 0.3.
            if (percentage >= 0.5f) {
                dropIndex++;
            }
        } else if (value == owner.controller.getLocationsNode()) {
            // Dropping on the locations node itself appends after the last entry.
            dropIndex = prefs.size();
        }

        if (dropIndex != -1) {
            return new LinkFilesAction(this, path, mayaNanotime, DropPosition.ONTO, com.drarovan.windowing_system.DropOperation.LINK, dropIndex, files, prefs);
        }

        return null;
    }
}
