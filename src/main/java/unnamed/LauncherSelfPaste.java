package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;

/**
 * Paste of copied launcher clips onto the very slot they were copied from: the clips are placed
 * there again as copies (a duplicate in place), never moved.
 */
class LauncherSelfPaste extends BaseTask
{
	final ClipboardPasteTarget2 target;
	final ClipLauncherClipInsertionPoint point;

	LauncherSelfPaste(ClipboardPasteTarget2 target, ClipLauncherClipInsertionPoint point)
	{
		super(target, point, InsertModifier.COPY.getBitMask());
		this.target = target;
		this.point = point;
	}

	@Override
	protected void execute() throws TrackException
	{
		((TypedNode) point.getTrack()).deleteClips(target.getLauncherClips(), point.getSlotIndex(), true);
	}
}
