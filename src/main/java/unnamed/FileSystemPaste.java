package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.clipboard.FileExportTarget;
import com.drarovan.flt.document.core.iface.clipboard.FileSystemInsertionPoint;

/**
 * Paste of one copied item into the file system: the file at the point is written by the point's
 * export target, from the copied track's time range, or from the copied scene or launcher clip.
 */
class FileSystemPaste extends BaseTask
{
	final ArrangerTimeClipboardTarget timeTarget;
	final ClipboardPasteTarget2 launcherTarget;
	final FileSystemInsertionPoint point;

	/** The single track of a copied arranger time range. */
	FileSystemPaste(ArrangerTimeClipboardTarget target, Session session, Element2 element, int flags,
			FileSystemInsertionPoint point)
	{
		super(session, element, flags);
		this.timeTarget = target;
		this.launcherTarget = null;
		this.point = point;
	}

	/** The single scene or launcher clip of a launcher clipboard. */
	FileSystemPaste(ClipboardPasteTarget2 target, Session session, Element2 element, int flags,
			FileSystemInsertionPoint point)
	{
		super(session, element, flags);
		this.timeTarget = null;
		this.launcherTarget = target;
		this.point = point;
	}

	@Override
	protected void execute(ResultCallback callback)
	{
		// The callback must also be a Completion, or the cast fails.
		final Completion completion = (Completion) callback;
		final FileExportTarget export = point.getTarget();
		if (timeTarget != null) {
			export.exportRange((GroupTrack) timeTarget.getItems().get(0), timeTarget.getStartTime(),
					timeTarget.getEndTime(), point.getFile(), completion);
			return;
		}
		final Object item = launcherTarget.items.get(0);
		if (item instanceof Scene2) {
			// A scene is written as the group it targets.
			export.exportGroup((TreeGroup) ((Scene2) item).getTarget(), point.getFile(), completion);
		} else {
			export.exportClip((PaintTarget) launcherTarget.getLauncherClips().get(0), point.getFile(), completion);
		}
	}
}
