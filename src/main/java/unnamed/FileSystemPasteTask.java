/*
 * A paste task that exports the paste target's owner to a file at a file-system insertion point.
 * When it runs, its callback is cast to the completion and handed to the insertion point's export
 * target, along with the point's file and the owner.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.FileExportTarget;
import com.drarovan.flt.document.core.iface.clipboard.FileSystemInsertionPoint;

import java.io.File;

class FileSystemPasteTask extends BaseTask
{
	final ClipboardPasteTarget target;

	final FileSystemInsertionPoint insertionPoint;

	FileSystemPasteTask(ClipboardPasteTarget pasteTarget, Session session, PasteElement element, int flags, FileSystemInsertionPoint fileSystemInsertionPoint) {
		super(session, element, flags);
		target = pasteTarget;
		insertionPoint = fileSystemInsertionPoint;
	}

	protected void insertFiles(Completion completion) {
		FileExportTarget exportTarget = insertionPoint.getTarget();
		File file = insertionPoint.getFile();
		TreeItem item = (TreeItem) target.getOwner();
		// Any owner that is not a clip editor is treated as a tree group.
		if (item instanceof ClipEditorBase) {
			exportTarget.exportEditor((ClipEditorBase) item, file, completion);
		} else {
			exportTarget.exportGroup((TreeGroup) item, file, completion);
		}
	}

	@Override
	protected void execute(ResultCallback callback) {
		insertFiles((Completion) callback);
	}
}
