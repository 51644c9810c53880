package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;

/**
 * Paste of copied clips into a track's launcher slots, from the point's slot on; with the copy
 * modifier the clips are copied, otherwise moved there.
 */
class ClipLauncherPasteTarget extends BaseTask
{
	final ClipboardPasteTarget target;
	final ClipLauncherClipInsertionPoint point;
	final boolean insert;

	ClipLauncherPasteTarget(ClipboardPasteTarget target, Session session, Element2 element, int flags,
			ClipLauncherClipInsertionPoint point, boolean insert)
	{
		super(session, element, flags);
		this.target = target;
		this.point = point;
		this.insert = insert;
	}

	@Override
	protected void execute() throws TrackException
	{
		((TypedNode) point.getTrack()).deleteClips(target.getItems(), point.getSlotIndex(),
				InsertModifier.COPY.isIn(getFlags()));
		// The placing command, pending, runs as its own step of the undo history, as a paste's does.
		((TypedNode) point.getTrack()).getProject().prepare();
	}
}
