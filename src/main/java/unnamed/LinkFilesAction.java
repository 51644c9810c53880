/*
 * Drop action that adds dropped folders to the location list, starting at the index chosen by
 * FileDropTargetFactory.
 */
package unnamed;

import com.drarovan.flt.prefs.LocationList;

import java.io.File;
import java.util.List;

class LinkFilesAction extends DropAction {
    final int index;
    final List<File> files;
    final LocationList prefs;

    final FileDropTargetFactory owner;

    LinkFilesAction(final FileDropTargetFactory owner,
                    TreePath path,
                    long mayaNanoTimeStamp,
                    DropPosition position,
                    com.drarovan.windowing_system.DropOperation action,
                    int index,
                    List<File> files,
                    LocationList prefs) {
        super(path, mayaNanoTimeStamp, position, action);
        this.owner = owner;
        this.index = index;
        this.files = files;
        this.prefs = prefs;
    }

    @Override
    public void perform() {
        int currentDropIndex = index;
        for (final File file : files) {
            // Plain files are skipped.
            if (!file.isDirectory()) {
                continue;
            }
            // Folders already listed are neither added nor counted, so the added ones stay
            // consecutive and in drop order. Example: index 3 with folders A and B, where A is
            // already listed, adds B at 3.
            if (!prefs.contains(file)) {
                prefs.add(owner.owner, file, currentDropIndex);

                currentDropIndex++;
            }
        }
    }
}
